/*
 * Gson type token for a List of MobileObreLiaAcceptanceMultifield subtypes, keeping the element
 * type at runtime.
 */
package app.baggage;

import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class AcceptanceTypeToken extends TypeToken<List<? extends MobileObreLiaAcceptanceMultifield>> { }
