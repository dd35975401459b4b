package androidx.databinding;

/** What a build generates for the binding adapters: none of them needs an instance here. */
public interface DataBindingComponent {
}
