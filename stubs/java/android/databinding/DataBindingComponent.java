package android.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent: the app binds no adapters of its
 * own, so it has no members.
 */
public interface DataBindingComponent {
}
