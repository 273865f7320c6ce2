/*
 * Binding command that puts the record view model into sent mode by writing 0 to its mode
 * LiveData.
 */
package com.dordevan.daquan.ui;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class RecordSentModeCommand implements BindingAction {
    public final RecordViewModel viewModel;

    public RecordSentModeCommand(RecordViewModel recordViewModel) {
        this.viewModel = recordViewModel;
    }

    /**
     * Switches to sent mode 0. RecordFragmentNew then sets isSend true and recounts.
     */
    @Override
    public final void call() {
        // Writing 0 while already in mode 0 still notifies observers, since setValue does not
        // compare with the old value.
        this.viewModel.modeLiveData.setValue(0);
    }
}
