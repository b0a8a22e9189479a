/*
 * Subclasses Gson's TypeToken so ModsData.Rima's type is kept at runtime.
 */
package app.data;

import com.google.gson.reflect.TypeToken;

import lego.toyys.ukkmap2.models.ModsData;

public final class RimaTypeToken extends TypeToken<ModsData.Rima> {
}
