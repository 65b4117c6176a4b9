/*
 * Declares no members of its own; all behavior comes from BaseViewModel.
 */
package com.xg.roomba.device.viewModel;

import com.velrivik.lib.common.base.BaseViewModel;

public class ConsumableFragmentViewModel extends BaseViewModel {

}
