/*
 * Reads the asset named by the datafile string resource on the IO dispatcher, parses it with the
 * shared Gson into ModsData, and publishes its rima_list as ModsApp.rimas.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lego.toyys.ukkmap2.ModsApp
import lego.toyys.ukkmap2.R
import lego.toyys.ukkmap2.models.ModsData

suspend fun localDataInit(app:ModsApp) = withContext(Dispatchers.IO){
    // init 'rima_list' from json file
    val filename = app.getString(R.string.datafile)
    val inputStream = ModsApp.instance.assets.open(filename)
    val content = inputStream.bufferedReader().use {it.readText()}
    val dt_token = ModsDataTypeToken()
    val modsData = ModsApp.gson.fromJson<ModsData>(content, dt_token.type)
    ModsApp.rimas = modsData.rima_list as ArrayList<ModsData.Rima>
    return@withContext
}
