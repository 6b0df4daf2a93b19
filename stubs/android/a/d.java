package android.a;

/** Stand-in for the obfuscated name of android.databinding.DataBindingComponent (the generated component interface). */
public interface d extends android.databinding.DataBindingComponent {
}
