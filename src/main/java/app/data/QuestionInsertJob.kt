/*
 * Copies question rows from a JSON array into the database when the stored row count differs from
 * the array length. Each element is parsed into a QuestionsTable and appended to the list the
 * caller passed in, and that whole list is then inserted in one call. For example, 120 entries
 * against 100 stored rows parses and inserts all 120, while 120 against 120 does nothing.
 */
package app.data

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONArray
import java.util.ArrayList

class QuestionInsertJob(private val dao : QuestionDao, private val qnJsonArray : JSONArray, private val questions : ArrayList<QuestionsTable>) {
    suspend fun insertQuestions() {
        val savedCount = qnJsonArray.length()
        val currCount = dao.count()
        if (savedCount != currCount) {
            val length = qnJsonArray.length()
            for ( i in 0 until length ) {
                var q: QuestionsTable? = null
                val qnJsonText = qnJsonArray.get(i).toString()
                // An element with a missing field or a wrong type is skipped, and the others still
                // load.
                try {
                    val qnJsonObj = JSONObject(qnJsonText)
                    q = QuestionsTable(
                        qnJsonObj.getInt("id"),
                        qnJsonObj.getString("type"),
                        qnJsonObj.getString("question"),
                        qnJsonObj.getInt("ismultiple"),
                        qnJsonObj.getString("category"),
                        qnJsonObj.getString("options"),
                        qnJsonObj.getString("answer"),
                        qnJsonObj.getString("notes")
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (null != q)
                    questions.add(q)
            }
            dao.insertAll(questions)
        }
    }
}
