/*
 * Binding command that puts the record view model into received mode by writing 1 to its mode
 * LiveData.
 */
package com.dordevan.daquan.ui;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class RecordReceivedModeCommand implements BindingAction {
    public final RecordViewModel viewModel;

    public RecordReceivedModeCommand(RecordViewModel recordViewModel) {
        this.viewModel = recordViewModel;
    }

    /**
     * Switches to received mode 1. RecordFragmentNew then sets isSend false and recounts.
     */
    @Override
    public final void call() {
        // setValue needs the main thread, and observers see the new value at once.
        this.viewModel.modeLiveData.setValue(1);
    }
}
