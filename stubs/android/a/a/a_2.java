package android.a.a;

import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.TextView;

/** Stand-in for the obfuscated name of android.databinding.adapters.TextViewBindingAdapter (setText only). */
public class a_2 {
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
