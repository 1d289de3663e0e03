// Stand-in for androidx.collection ScatterSet.
package collection

class HashTable : java.util.HashSet<Any?>()
