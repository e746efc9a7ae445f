/*
 * Builds a new BaseInputConnection on the owner's view each time it is invoked, with fullEditor
 * set to false.
 */
package input.text

import android.view.inputmethod.BaseInputConnection

internal class InputConnectionFactory(val owner: TextEditor) :
    (() -> BaseInputConnection) {
    override fun invoke(): BaseInputConnection = BaseInputConnection(owner.view, false)
}
