package d.a

internal class x0 : d.a.a.g_2(), n0 {

    /**
     * The detailed listing is used only when u.b is set.
     */
    override fun toString(): String = if (u.b) j("Active") else super.toString()

    /**
     * Walks the circular list from f() back to this head, listing only u0 nodes, e.g.
     * "List{Active}[a, b]".
     */
    fun j(stateName: String): String {
        val sb = StringBuilder()
        sb.append("List{")
        sb.append(stateName)
        sb.append("}[")
        var first = true
        var cur = f() as d.a.a.i_2
        while (cur != this) {
            if (cur is u0) {
                if (first) first = false else sb.append(", ")
                sb.append(cur)
            }
            cur = cur.g()
        }
        sb.append("]")
        return sb.toString()
    }

    override fun a(): Boolean = true

    override fun b(): x0 = this
}
