// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry).
package com.svkj.basemvvm.binding.command;

/** The work behind a BindingCommand. */
public interface BindingAction {
    void call();
}
