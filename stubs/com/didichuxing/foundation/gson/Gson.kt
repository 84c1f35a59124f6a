// Stand-in for the RPC SDK's gson serializer/deserializer, named by class under the names the code
// uses (the stand-in reads and writes JSON with gson itself).
package com.didichuxing.foundation.gson

class twohundredsixtyhpqlydnr
class twohundredsixtydbpvikdz_2
