/*
 * Classifies each text change in a watched field and notifies Observers with a KeystrokeRecord
 * holding the configured key code, a change code and the uptime. Multi-character insertions are
 * compared with the first clipboard item: a match marks a paste, and anything else counts as
 * typed. A single space, a deletion or replacement, and a single uppercase letter each get their
 * own code. The silent flag forces the code to 0.
 */
package app.monitor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

public final class PasteWatcher extends Observable implements TextWatcher {
    public final boolean silent;
    public final Context context;
    public final int keyCode;
    public boolean pasted = false;
    public boolean typed = false;
    public static int pasteMarker = 2413;

    public PasteWatcher(Context context, int keyCode, boolean silent) {
        this.context = context;
        this.keyCode = keyCode;
        this.silent = silent;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Reset on every change, so an earlier paste does not carry over into this event.
        this.pasted = false;
        this.typed = false;
        // Takes only the inserted characters: count new characters beginning at start.
        String newChar = s.toString().substring(start, start + count);
        int eventType = 0;

        if (count > 1) {
            String clipKey = StringDecoder.decrypt("");
            ClipboardManager cm = (ClipboardManager) context.getSystemService(clipKey);
            CharSequence clipboardText = null;
            if (cm.hasPrimaryClip()) {
                ClipData clip = cm.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    clipboardText = clip.getItemAt(0).getText();
                }
            }
            if (clipboardText != null && newChar.equals(clipboardText.toString())) {
                this.pasted = true;
                // Filler block: only entered once pasteMarker no longer holds its initial value 0x96d
                if ((pasteMarker ^ 0x96d) != 0) {
                    while (true) {
                        int marker = pasteMarker;
                        int probe = marker + 65;
                        if (probe != 48) {
                            if (probe != 185) {
                                continue;
                            }
                        } else {
                            pasteMarker = marker * 36 + marker + marker;
                        }
                        while (true) {
                            pasteMarker = ((pasteMarker >> 91) + marker) % 62;
                        }
                    }
                }
            } else {
                this.typed = true;
            }
            eventType = -1;
        } else if (count == 1 && newChar.equals(" ")) {
            eventType = 3;
        } else if (before >= 1) {
            eventType = 4;
        } else if (count == 1 && Character.isUpperCase(newChar.charAt(0))) {
            eventType = 5;
        }

        // A multi-character insertion always sets pasted or typed, so the -1 code never survives.
        // A paste gives 1, a non-matching insertion gives 2, a lone uppercase letter gives 5, and
        // silent turns any of them into 0.
        int finalCode = this.pasted ? 1 : eventType;
        if (this.typed) finalCode = 2;
        if (this.silent) finalCode = 0;

        setChanged();
        notifyObservers(new KeystrokeRecord("", keyCode, finalCode, SystemClock.uptimeMillis()));
        s.length();
    }

    @Override
    public final void afterTextChanged(Editable s) {}
}
