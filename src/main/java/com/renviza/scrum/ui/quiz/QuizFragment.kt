/*
 * Runs a timed quiz screen. The navigation arguments put the question count and type into the view
 * model, and its question list is turned into answer models. Those answers fill a
 * sideways-snapping question list and a legend grid, and each new answer list starts a countdown
 * sized to the question count. Toolbar actions arrive through onNavigated and onMenuItemSelected.
 * showResult grades every answer, stores the score, stops the timer and may show an interstitial
 * ad.
 */
package com.renviza.scrum.ui.quiz

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renviza.scrum.R
import app.databinding2.BaseQuizBinding
import app.model.QuizStats
import app.legend.QuestionAdapter as QuizAdapter
import app.legend.LegendAdapter as QuizLegendAdapter
import app.base2.ViewModelActivity
import com.renviza.scrum.util.AdPreferences
import com.renviza.scrum.util.customviews.QuizLegendView
import com.renviza.scrum.util.showDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import androidx.recyclerview.widget.PagerSnapHelper as u
import androidx.recyclerview.widget.SnapHelper
import androidx.lifecycle.LiveData
import app.quiz.QuizAdLoader
import app.quiz.QuizCountDownTimer
import app.quiz.QuizFinishAction
import app.quiz.QuizFragmentArgs
import app.quiz.QuizViewModel

open class QuizFragment : ViewModelActivity<QuizViewModel, BaseQuizBinding>(
    QuizViewModel::class, R.layout.fragment_quiz,
    R.menu.quiz, R.id.nav_home, false, true, true
) {
    private val args: QuizFragmentArgs by navArgs()

    private val countDown by lazy {
        // Gives 45 seconds per question, in milliseconds: 10 questions give 10 * 45 * 1000 =
        // 450000. Because it is lazy, numberOfQns is read on first use, so onViewReady must set it
        // before the answers observer starts the timer.
        val duration = (viewModel.numberOfQns * 45).toLong() * 1000
        QuizCountDownTimer(this, duration, duration, 1000)
    }
    /**
     * Built on first use; loadAd in onViewReady starts loading it, and maybeShowInterstitialAd
     * shows it only once isLoaded is true.
     */
    private val mInterstitialAd by lazy {
        InterstitialAd(context).apply {
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            adListener = QuizAdLoader(this)
        }
    }
    private val quizAdapter by lazy { QuizAdapter(requireContext(), true) }
    private val legendAdapter by lazy { QuizLegendAdapter(requireContext()) }


    override fun onViewReady() {
        // A legend click jumps the quiz list straight to that question, then hides the legend
        // through the view model's legend flag.
        legendAdapter.onItemClick = { pos ->
            val rcyQuiz = view?.findViewById<RecyclerView>(R.id.rcyQuiz)
            val layoutManager = rcyQuiz?.layoutManager
            when {
                rcyQuiz == null || layoutManager == null ->
                    view?.findViewById<RecyclerView>(R.id.rcyQuiz)
                        ?.smoothScrollToPosition(pos)
                else -> layoutManager.scrollToPosition(pos)
            }
            viewModel.legend.set(false)
        }

        val type = args.type
        val qnNum = args.qnNum
        // numberOfQns is set first, so it is already in place when typeLive's new value reaches
        // its observers.
        viewModel.run {
            numberOfQns = qnNum
            typeLive.value = type
            mInterstitialAd.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onPreObserve() {
        view?.findViewById<RecyclerView>(R.id.rcyQuiz)?.apply {
            // The snap helper settles the list on one question at a time; with orientation 0
            // below, the questions page sideways.
            u().a(view?.findViewById<RecyclerView>(R.id.rcyQuiz))
            requireContext().let { context ->
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                    B1(0)
                    layoutManager = this
                }
            }
            adapter = quizAdapter
        }

        view?.findViewById<QuizLegendView>(R.id.legendView)?.setAdapter(legendAdapter)
    }

    override fun onNavigated(id: Int) {
        when (id) {

            // Ask before finishing the quiz
            1002 -> {
                if (activity != null) {
                    requireActivity().showDialog(
                        title = "Finish Quiz?",
                        message = "Are you sure to finish the quiz?",
                        posText = "FINISH",
                        negText = "CANCEL",
                        callback = QuizFinishAction(this@QuizFragment)
                    )
                }
            }
            // Grade the question currently shown
            1003 -> {
                val rcyQuiz = requireView().findViewById<RecyclerView>(R.id.rcyQuiz)
                val manager = rcyQuiz.layoutManager as LinearLayoutManager
                // The first visible item is the question on screen, because the snap helper keeps
                // a single page in view.
                val pos = manager.j1()
                viewModel.answers.value?.get(pos)?.grade()
                quizAdapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    override fun onBackPressedCallback() {
        // -1 leaves at once. Any other count asks first: finished != false picks the finished
        // message (also while finished is still null), and the ad is tried after leaving only when
        // finished is not true.
        when (args.qnNum) {
            -1 -> navigateUp()
            else -> requireActivity().showDialog(
                title = "Exit?",
                text = if (viewModel.finished.value != false) R.string.quiz_exit_message else R.string.quiz_unfinish_exit_message,
                posText = "EXIT", negText = "CANCEL",
                callback = {
                    navigateUp()
                    if (viewModel.finished.value != true)
                        maybeShowInterstitialAd()
                })
        }
    }

    override fun onAfterObserve() {
        viewModel.questions.observeAll {
            // Each new question list replaces the answers, and every conversion is told whether
            // the count is -1.
            viewModel.answers.value = map { it.toModel(args.qnNum == -1) }
        }
        // Runs for every answers value: both adapters get the same list and start is called on the
        // countdown; errors are printed, not thrown.
        viewModel.answers.observeAll {
            try {
                quizAdapter.setQuestions(this, false)
                with(legendAdapter) {
                    items.clear()
                    items.addAll(this@observeAll)
                    notifyDataSetChanged()
                }
                countDown.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The snap helper's attach, the manager's orientation (0 is horizontal) and first visible
    // position under the names this screen calls them by.
    private fun SnapHelper.a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)

    private fun LinearLayoutManager.B1(orientation: Int) = setOrientation(orientation)

    private fun LinearLayoutManager.j1() = findFirstVisibleItemPosition()

    /** observeAll for a LiveData with a receiver lambda: the value is the lambda's receiver. */
    private fun <T> LiveData<T>.observeAll(observer: T.() -> Unit) =
        this@QuizFragment.observeAll(this, { it.observer() })

    fun showResult() {
        optionsMenu?.findItem(R.id.action_review)?.title = "RESULT"

        with(viewModel) {
            finished.value = true
            // Answers are graded in place without setting a new list, so the answers observer does
            // not fire again and the countdown is not restarted.
            answers.value?.forEach { it.grade() }
            val stateLiveData = quizState
            (answers.value ?: emptyList()).let { answers ->
                var score = QuizStats()
                var percentSum = 0f
                score.correct = answers.count()
                answers.forEach {
                    val ratio = it.result.toInt()
                    when (ratio) {
                        -1 -> ++score.total
                        -2 -> ++score.skipped
                        -3 -> ++score.streak
                        2 -> ++score.wrong
                    }
                    percentSum += it.percent
                }
                // score.correct holds the answer count here, so ratio is the mean percent: 100, 50
                // and 0 give 150 / 3 = 50.
                score.ratio = percentSum / score.correct
                stateLiveData.set(score)
            }
            quizAdapter.notifyDataSetChanged()
            legendAdapter.showAnswers = true
            legendAdapter.notifyDataSetChanged()
            countDown.cancel()
            view?.findViewById<RecyclerView>(R.id.rcyQuiz)?.scrollToPosition(0)
            view?.findViewById<RecyclerView>(R.id.rcyLegend)?.scrollToPosition(0)
            maybeShowInterstitialAd()
        }
    }

    // Ads: a loaded interstitial is shown every second call, unless the last recorded one is under 30 seconds old
    private fun maybeShowInterstitialAd() = AdPreferences.run {
        // Counter trace: a stored 0 becomes 1 and nothing shows; a stored 1 resets to 0 and the
        // time check runs. With no stored time the default is 31000 ms ago, which passes the
        // over-30000 check.
        val inrtAd = preferences().getInt("~intrAd~", 0)
        val showAdd = inrtAd >= 1
        preferences().edit().putInt("~intrAd~", if (showAdd) 0 else inrtAd.inc()).apply()
        if (showAdd && System.currentTimeMillis() - preferences()
                .getLong("~lastInter~", System.currentTimeMillis() - 31000) > 30000
        ) mInterstitialAd.run {
            if (isLoaded) show()
        }
    }

    override fun onMenuItemSelected(id: Int) = when (id) {
        R.id.action_review -> {
            viewModel.toggleLegend()
            true
        }
        else -> false
    }

    override fun onDestroyView() {
        // Stops the countdown along with the view; being lazy, countDown is built here if it was
        // never used.
        countDown.cancel()
        super.onDestroyView()
    }
}
