package com.dordevan.daquan.ui;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class RecordViewModelCommand0 implements BindingAction {
    public final RecordViewModel viewModel;

    public RecordViewModelCommand0(RecordViewModel recordViewModel) {
        this.viewModel = recordViewModel;
    }

    /**
     * Switches to sent mode 0. RecordFragmentNew then sets isSend true and recounts.
     */
    @Override
    public final void call() {
        this.viewModel.modeLiveData.setValue(0);
    }
}
