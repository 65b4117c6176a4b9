/*
 * Adds no members of its own; all behaviour comes from BaseViewModel.
 */
package com.xg.roomba.steup.viewmodel;

import com.velrivik.lib.common.base.BaseViewModel;

public class FirstActivityViewModel extends BaseViewModel {
}
