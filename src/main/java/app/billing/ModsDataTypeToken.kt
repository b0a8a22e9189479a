/*
 * Carries the full ModsData type so Gson can parse JSON into it.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import lego.toyys.ukkmap2.models.ModsData

class ModsDataTypeToken : TypeToken<ModsData?>()
