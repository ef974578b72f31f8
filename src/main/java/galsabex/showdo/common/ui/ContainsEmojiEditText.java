/*
 * Blocks emoji in an edit field by installing one InputFilter from both constructors. Each typed
 * or pasted run is scanned char by char, surrogate halves and OTHER_SYMBOL characters are removed,
 * and a toast reports that something was dropped.
 */
package galsabex.showdo.common.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import galsabex.showdo.common.tool.ShowDoTools;

/**
 * EditText that refuses emoji: typed or pasted emoji are dropped with a hint.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setFilters replaces the whole filter array, so any other filter this field needs must go
        // in the same array.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                // Only source[start, end), the text being inserted, is scanned; text already in
                // dest is left as it is.
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // An emoji outside the BMP is a surrogate pair, so both halves are removed,
                    // while BMP symbols such as ☺ have type OTHER_SYMBOL; pasting "a😀b" keeps
                    // "ab".
                    if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                if (dropped) {
                    ShowDoTools.showTextToast(getContext(), "不支持输入表情");
                    return kept;
                }
                // null tells the framework to accept the source unchanged.
                return null;
            }
        }});
    }
}
