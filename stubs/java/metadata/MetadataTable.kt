// Stand-in for the emoji2 flatbuffer MetadataList table.
package metadata

class MetadataTable {
    var buffer: java.nio.ByteBuffer? = null
    var tablePosition = 0
    var vtableStart = 0
    var vtableSize: Short = 0
}
