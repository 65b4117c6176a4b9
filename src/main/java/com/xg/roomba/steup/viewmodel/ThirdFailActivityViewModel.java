/*
 * An empty view model with no state or behaviour beyond BaseViewModel.
 */
package com.xg.roomba.steup.viewmodel;

import com.velrivik.lib.common.base.BaseViewModel;

public class ThirdFailActivityViewModel extends BaseViewModel {
}
