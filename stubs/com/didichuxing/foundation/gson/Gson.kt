// Stand-in for the RPC SDK's gson serializer/deserializer, named by class (the stand-in reads and
// writes JSON with gson itself).
package com.didichuxing.foundation.gson

class GsonDeserializer
class GsonSerializer
