/*
 * Merges an old and a new value: two string-keyed maps go through SignatureUtil.merge, and the
 * append flag decides whether other pairs take the new value, join two collections, or keep the
 * old one.
 */
package app.util2

import kotlin.jvm.internal.Lambda

internal class MergeFunction(val append: Boolean) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(
        old: Any?,
        new: Any?
    ): Any? =
        when {
            old is Map<*, *> && new is Map<*, *> -> {
                if (isNonEmptyStringSet(old.keys) && isNonEmptyStringSet(new.keys)) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        SignatureUtil.merge(
                            old as Map<String, Any>,
                            new as Map<String, Any>,
                            append
                        )
                    } catch (e: Exception) {
                        new
                    }
                } else {
                    new
                }
            }

            // Checked after the map case, so with append false the pair old=1, new=2 gives 2,
            // while with append true it falls through and keeps 1.
            !append -> {
                new
            }

            old is Collection<*> && new is Collection<*> -> {
                AuthErrorDialogListener<Any?>().apply {
                    addAll(old)
                    addAll(new)
                }
            }

            else -> {
                old
            }
        }

}
