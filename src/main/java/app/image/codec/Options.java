/*
 * Stores chosen values per Option and feeds each stored pair, in index order, through that
 * option's Updater into a MessageDigest, so the digest reflects the chosen values; equality and
 * hashing delegate to values.
 */
package app.image.codec;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Options implements Key2 {
    public final pb.b_2<Option<?>, Object> values = new pb.b_2<>();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for(int i = 0; i < this.values.z; ++i) {
            Option option = (Option)this.values.f(i);
            Object value = this.values.m(i);
            // The key bytes are computed once and cached on the option.
            if (option.keyBytes == null) {
                // Computed once per Option instance and reused by later digests of any Options
                // that holds it.
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            option.updater.update(option.keyBytes, value, messageDigest);
        }

    }

    public <T> T get(@NonNull Option<T> option) {
        // With no stored entry the option's own default is returned, so callers cannot tell a
        // missing entry from one set to the default.
        return (T) (this.values.containsKey(option) ? this.values.get(option) : option.value);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Options)) {
            return false;
        } else {
            Options other = (Options)o;
            return this.values.equals(other.values);
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
