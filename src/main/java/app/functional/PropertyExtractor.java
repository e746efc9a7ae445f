/*
 * Extractor that returns the item's j field as it is, ignoring the context.
 */
package app.functional;

import dg.v_2;

import u5.ExtensionContext;

public final class PropertyExtractor implements Extractor<v_2, Object> {
    @Override
    public Object extract(v_2 v, ExtensionContext extensionContext) {
        return v.j;
    }
}
