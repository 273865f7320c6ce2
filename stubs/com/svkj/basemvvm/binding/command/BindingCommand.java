// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry).
package com.svkj.basemvvm.binding.command;

/** A command that layouts bind to a view's click; execute runs its action. */
public class BindingCommand<T> {
    public final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
