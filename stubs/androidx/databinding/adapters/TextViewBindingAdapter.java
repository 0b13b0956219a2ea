// Stands in for the unserved androidx.databinding runtime: TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    // The watcher each view got here, so a new one replaces it instead of stacking up.
    private static final Map<TextView, WeakReference<TextWatcher>> WATCHERS = new WeakHashMap<>();

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence atual = view.getText();
        // Same content is not set again, so the cursor and the inverse listener stay quiet.
        if (text == null ? atual.length() == 0 : TextUtils.equals(text, atual)) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
                                      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher novo = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            novo = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int depois) {
                    if (before != null) before.beforeTextChanged(s, start, count, depois);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int antes, int count) {
                    if (on != null) on.onTextChanged(s, start, antes, count);
                    if (textAttrChanged != null) textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) after.afterTextChanged(s);
                }
            };
        }
        WeakReference<TextWatcher> antigo;
        synchronized (WATCHERS) {
            // Tracked in a static weak map; the library keeps the watcher as a tag on the view.
            antigo = novo == null ? WATCHERS.remove(view) : WATCHERS.put(view, new WeakReference<>(novo));
        }
        if (antigo != null && antigo.get() != null) view.removeTextChangedListener(antigo.get());
        if (novo != null) view.addTextChangedListener(novo);
    }
}
