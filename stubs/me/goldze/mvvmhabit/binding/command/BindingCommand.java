// Stand-in for MVVMHabit's BindingCommand (me.goldze.mvvmhabit, not served by a registry): a view-model
// command that a binding adapter runs when its view is clicked.
package me.goldze.mvvmhabit.binding.command;

/**
 * Only the BindingAction form exists in this stub, whereas MVVMHabit's BindingCommand also takes a
 * BindingConsumer and a canExecute check.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
