package app.fetch

/** Gives the records for a name, as [Loader.fetchRecords] does. */
interface FetchClient {
    @Throws(Loader.LoadException::class)
    fun loadRecords(pkg: String, st: Boolean, pkgTs: Boolean): List<Any>
}
