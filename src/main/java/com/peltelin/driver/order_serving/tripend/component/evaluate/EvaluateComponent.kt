/*
 * Renders a trip-end evaluation block made of a title, a row of option cells and a detail entrance
 * link, and sends the rider's choices to the server. initGlobalData must run before any click,
 * because the click paths dereference mActivity and mOid with !!. refreshQuestionEvaluateView
 * walks a questionnaire one question at a time and uploads each answer.
 * refreshEvaluateDetailEntrance and refreshEvaluateView open a feedback or evaluation dialog from
 * the cached feedbackSatisfaction. Each dialog's submit callback calls refreshEvaluateData, which
 * reloads the trip detail and either caches the new satisfaction data or redraws the final
 * evaluation.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.view.DialogFragmentHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.EvaluateDetailNavigator
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionAnswerUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest

/**
 * [评价功能] view
 */
class EvaluateComponent : ConstraintLayout {

    /**
     * 满意度评价数据
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    /**
     * 评价内容container
     */
    private lateinit var mContentContainer: LinearLayout

    /**
     * 详情跳转入口
     */
    private lateinit var mDetailEntrance: KfTextView

    /**
     * title评价标题
     */
    private lateinit var mTvEvaluateTitle: KfTextView

    /**
     * 容器rootView
     */
    private lateinit var mRootView: View

    /**
     * Context for the requests and dialogs, filled only by initGlobalData; mScene becomes the two
     * boolean flags of the trip detail request in refreshEvaluateData.
     */
    private var mActivity: FragmentActivity? = null
    private var mOid: String? = null
    private var mTravelId: String? = null
    private var mScene: Int = 0

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initGlobalView()
    }

    /**
     * 初始化视图
     */
    private fun initGlobalView() {
        // With attachToRoot set to true, inflate returns this component itself, so mRootView is
        // this view, and the child lookups search the inflated layout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)
        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        mDetailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)
    }

    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        mActivity = activity
        mOid = oid
        mScene = scene
        mTravelId = travelId
    }

    /**
     * 刷新主观评价的视图
     */
    fun refreshQuestionEvaluateView(isAutoRun: Boolean, questionnaireList: List<FeedbackQuestionnaire>, index: Int) {
        // An index past the end leaves the container as it is, so the last question drawn stays on
        // screen once the list runs out.
        if (index >= questionnaireList.size) {
            return
        }
        val questionnaire: FeedbackQuestionnaire = questionnaireList[index]

        //评价问题文案
        mTvEvaluateTitle.setText(questionnaire.questionBody)
        //是否回答过
        val questionAnswerStatus: Int = questionnaire.questionAnswerStatus

        // Each call redraws from scratch. A recursive call for the next index therefore replaces
        // whatever the current index has added.
        if (mContentContainer.getChildCount() > 0) {
            mContentContainer.removeAllViews()
        }

        //主观题显示
        for (item in questionnaire.answerList) {
            // A null entry returns from the whole method, so answers after it in the list are not
            // added.
            item ?: return
            // Only answers whose answerIsChosen equals the question's status are drawn. An
            // unanswered question (status 0) shows the answers marked 0, and an answered one
            // (status 1) shows only the chosen answer.
            if (questionAnswerStatus != item.answerIsChosen) {
                continue
            }
            //评价内容View
            val view = EvaluateContentView(mContentContainer.context)
            //布局参数
            view.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            // The cell receives the order id and the question binding, so it holds the same
            // identifiers that the upload uses.
            view.setOid(mOid)
            //相关数据绑定
            view.bindQuestion(questionAnswerStatus, item.answerState, item.answerText, questionnaire.questionId)
            //答案文案
            view.setContentText(item.answerText)

            // An answered question is shown disabled. In auto-run mode it then moves straight on
            // to the next index, so already answered questions are skipped until an open one or
            // the end of the list is reached.
            if (questionAnswerStatus == 1) {
                //已回答，仅供展示
                view.isEnabled = false
                mContentContainer.addView(view)
                if (isAutoRun) {
                    refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                }
                continue
            }

            view.isEnabled = true
            //没有回答
            view.setOnClickListener {
                // The fast-click guard stops one tap from sending the same answer twice.
                if (!ClickUtils.isFastClick()) {
                    val questionAnswerUploader = QuestionAnswerUploader()
                    questionAnswerUploader.upload(
                        mOid!!,
                        questionnaire.questionId,
                        questionnaire.questionBody,
                        questionnaire.questionStage,
                        item.answerState,
                        item.answerText,
                        object : NetRequestCallback<BaseNetResponse> {
                            // The model is marked as answered locally only after the server
                            // accepts the answer. Redrawing the current index and then index + 1
                            // leaves the next question on screen, because the second call clears
                            // the container.
                            override fun onReceiveResponse(oid: String?, response: BaseNetResponse?) {
                                item.answerIsChosen = 1
                                questionnaire.questionAnswerStatus = 1
                                //主观题刷新
                                refreshQuestionEvaluateView(false, questionnaireList, index)
                                //刷新下一个主观题
                                refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                            }

                            // On failure the model stays unanswered, so the same options remain
                            // clickable for a retry.
                            override fun onReceiveError(oid: String?, errResponse: BaseNetResponse?) {
                                ApiLogger.getInstance().error("fail to upload feedback question data")
                            }
                        }
                    )
                }
            }
            mContentContainer.addView(view)
        }
    }

    /**
     * 刷新评价详情入口
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        // The satisfaction data is cached in the field, which the entrance click reads later.
        // refreshEvaluateData may replace it before that click happens.
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // The entrance is hidden when the change text is empty or there is no satisfaction data.
        if (StringUtils.Formatter.isEmpty(evaluateInfo.feedbackChangeText) || feedbackSatisfaction == null) {
            mDetailEntrance.setVisibility(View.GONE)
            return
        }
        mDetailEntrance.setVisibility(View.VISIBLE)
        mDetailEntrance.setText(evaluateInfo.feedbackChangeText)
        mDetailEntrance.setOnClickListener {
            //防止重复点击
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            //空评价文案判断
            if (StringUtils.Formatter.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                return@setOnClickListener
            }
            // isReplied 0 opens the text feedback dialog, and 1 opens the evaluation dialog. Any
            // other value makes the click do nothing.
            if (feedbackSatisfaction != null && feedbackSatisfaction?.isReplied == 0) {
                //文字反馈dialog
                val feedbackDialogFragment = FeedbackDialogFragment()
                val args = Bundle()
                args.putSerializable("data_feedbackSatisfaction", this@EvaluateComponent.feedbackSatisfaction)
                args.putString("order_id", mOid) //oid
                feedbackDialogFragment.setArguments(args)
                //文本反馈提交后回调
                feedbackDialogFragment.setSubCommitListener(object : SubCommitListener {
                    override fun onSubmitCommit() {
                        //刷新评价内容
                        refreshEvaluateData()
                    }
                })
                DialogFragmentHelper.getInstance()
                    .show(mActivity!!.getSupportFragmentManager(), feedbackDialogFragment, 0)
            } else if (feedbackSatisfaction != null && feedbackSatisfaction?.isReplied == 1) {
                //显示评价
                //TODO: 这里为什么显示 contentEvaluateCollection[0]
                feedbackSatisfaction?.let {
                    // The search starts from the first entry and takes the first entry whose
                    // isChosen equals isReplied (1). For example, with entries whose isChosen
                    // values are 0, 1, 0, the second entry is used; if none matches, the first is
                    // kept.
                    var evaluate: ContentEvaluate = it.contentEvaluateCollection[0]
                    for (content in it.contentEvaluateCollection) {
                        if (content.isChosen == it.isReplied) {
                            evaluate = content
                            break
                        }
                    }
                    //刷新评价内容 已评判情况下
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, evaluate)
                }
            }
        }
    }

    /**
     * 最终评价的渲染View
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        //刷新标题文本
        mTvEvaluateTitle.setText(feedbackSatisfaction.titleEvaluate)
        // The container is cleared so that this final evaluation replaces any questionnaire cells
        // drawn earlier.
        if (mContentContainer.getChildCount() > 0) {
            mContentContainer.removeAllViews()
        }
        //刷新评价内容列表
        for (contentEvaluate in feedbackSatisfaction.contentEvaluateCollection) {
            //根据isReplied内容显示， 多余的不显示
            if (contentEvaluate == null || contentEvaluate.isChosen != feedbackSatisfaction.isReplied) {
                continue
            }
            val contentView = EvaluateContentView(mContentContainer.getContext())
            //布局参数
            contentView.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            //设置评价图标
            contentView.setStateIcon(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl)

            //还未评价 （提交评价之前）
            if (feedbackSatisfaction.isReplied == 0) {
                contentView.setContentText(contentEvaluate.iconText)
                //文字颜色
                contentView.setTextColorRes(R.color.color_333333)
                //点击
                contentView.setOnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        //显示评价详情弹窗
                        showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                        //上报点击埋点
                        EvaluateTracker.trackOptionClick(contentEvaluate.stateEvaluate)
                    }
                }
                // The detail entrance stays hidden while the options are still waiting for a
                // choice.
                mDetailEntrance.setVisibility(View.GONE)
            } else {
                //提交评价之后
                //设置评价控件文字
                contentView.setContentText(contentEvaluate.explainText)
                //设置评价颜色
                contentView.setTextColorRes(
                    if (contentEvaluate.stateEvaluate == 3)
                        R.color.color_FA6528
                    else
                        R.color.color_FE2D21
                )
                //判定文本
                mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                //点击事件
                mDetailEntrance.setOnClickListener {
                    if (!ClickUtils.isFastClick()) {
                        showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                        EvaluateDetailNavigator.openEvaluateDetail(mActivity!!.getResources().getString(R.string.hh_main_review_evaluate_detail))
                    }
                }
                mDetailEntrance.setVisibility(View.VISIBLE)
            }
            //将控件添加到评价容器中
            mContentContainer.addView(contentView)
        }
    }

    // 评价详情
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        // The dialog gets the reply flag, the chosen content and the order id through its
        // arguments. After a submit it triggers a full data reload here.
        val args = Bundle()
        args.putInt("is_evaluated", isEvaluate) //是否已评价
        args.putSerializable("data_evaluate", content)
        args.putString("order_id", mOid)
        val evaluateDialogFragment = EvaluateDialogFragment()
        evaluateDialogFragment.setArguments(args)
        evaluateDialogFragment.setOnSubmitCallback {
            //刷新视图评价内容
            refreshEvaluateData()
        }
        //显示评价详情 fragment dialog
        DialogFragmentHelper.getInstance().show(mActivity!!.getSupportFragmentManager(), evaluateDialogFragment, 0)
    }

    /**
     * 刷新评价数据
     */
    fun refreshEvaluateData() {
        // Without an order id nothing is requested and no loading dialog is shown.
        if (StringUtils.Formatter.isEmpty(mOid)) {
            return
        }

        // The loading dialog is dismissed in both the success and the error callback, so every
        // request ends with it closed.
        LoadingDialogManager.getInstance().show(mActivity)

        // mScene is turned into two flags: the first is true for any scene other than 1, and the
        // second only for scene 3.
        TripDetailRequest().request(mOid!!, mTravelId, mScene != 1, mScene == 3, object : NetRequestCallback<NTripDetailResponse> {
            override fun onReceiveResponse(oid: String?, response: NTripDetailResponse?) {
                LoadingDialogManager.getInstance().dismiss()

                // A response without evaluateInfo leaves the view unchanged.
                response?.data?.evaluateInfo?.let {
                    // While questionnaire questions exist, the satisfaction data is only cached
                    // for later entrance clicks. Otherwise the final evaluation view is redrawn
                    // from it.
                    if (!it.feedbackQuestionnaireList.isNullOrEmpty()) {
                        feedbackSatisfaction = it.feedbackSatisfaction
                    } else {
                        refreshEvaluateView(it.feedbackSatisfaction)
                    }
                }
            }

            override fun onReceiveError(oid: String?, response: BaseNetResponse) {
                LoadingDialogManager.getInstance().dismiss()
            }
        })
    }
}
