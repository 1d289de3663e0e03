// Stand-in for the DataStore preferencesDataStore delegate (its file name).
package datastore

class DataStoreConfig(val name: String)
