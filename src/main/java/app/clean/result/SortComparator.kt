/*
 * Orders duplicate-file groups: kind 0 compares newestModifyTime and any other kind compares
 * totalSize. With descending at 1, larger values come first. For groups sized 10 and 30,
 * invoke(10-group, 30-group) returns a positive number, so the 30 group sorts ahead.
 */
package app.clean.result

import com.lemon.cleaner.app.main.adapter.DuplicateFileGroup

class SortComparator(val kind: Int) : (DuplicateFileGroup, DuplicateFileGroup) -> Int {
    val descending: Int = 1
    override operator fun invoke(o1: DuplicateFileGroup, o2: DuplicateFileGroup): Int {
            if (kind==0){
                val compare: Int
                if (descending==1){
                    compare = o2.newestModifyTime.compareTo(o1.newestModifyTime)
                }else{
                    compare = o1.newestModifyTime.compareTo(o2.newestModifyTime)
                }
                return compare
            }else{
                val size: Int
                if (descending==1){
                    size = o2.totalSize.compareTo(o1.totalSize)
                }else{
                    size = o1.totalSize.compareTo(o2.totalSize)
                }
                return size
            }
        }
}
