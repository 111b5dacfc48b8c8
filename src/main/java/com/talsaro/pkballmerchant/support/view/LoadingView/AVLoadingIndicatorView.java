/*
 * Custom View that renders one of 28 loading animations, chosen by the indicator XML attribute and
 * filled with the indicator_color paint. Each of the four constructors reads the attributes,
 * builds the Paint and picks a BaseIndicatorController, which setTarget binds to this view. The
 * animation starts on the first onLayout, and each onDraw hands the canvas and paint to the
 * controller. When the parent gives no size, the view measures itself as a 45dp square, and a
 * smaller AT_MOST limit shrinks it.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallBeatIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallScaleMultipleIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallScaleRippleIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallScaleRippleMultipleIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallSpinFadeLoaderIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallTrianglePathIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallZigZagDeflectIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallZigZagIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BaseIndicatorController;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.CubeTransitionIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.LineScaleIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.LineScalePartyIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.LineScalePulseOutIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.LineScalePulseOutRapidIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.LineSpinFadeLoaderIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.PacmanIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.SemiCircleSpinIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.SquareSpinIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.TriangleSkewSpinIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallClipRotateIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallClipRotateMultipleIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallClipRotatePulseIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallGridBeatIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallGridPulseIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallPulseIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallPulseRiseIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallPulseSyncIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallRotateIndicator;
import com.talsaro.pkballmerchant.support.view.LoadingView.indicator.BallScaleIndicator;

/**
 * 加载动画实现类
 */
public class AVLoadingIndicatorView extends View
{
    /**
     * Read from the indicator_color attribute, white by default, and copied into paint once at
     * construction.
     */
    int indicatorColor;  //加载动画的颜色
    /**
     * Index from the indicator attribute, 0 by default; createIndicator maps 0 to 27 onto
     * animation classes.
     */
    int indicatorType; //加载动画的类型
    /**
     * Shared anti-aliased fill paint, passed to the controller on every draw.
     */
    Paint paint; //画笔
    BaseIndicatorController indicator; //加载动画类
    /**
     * Set on the first onLayout so that startAnimation runs once per view instance.
     */
    private boolean laidOut;  //是否初始化



    public AVLoadingIndicatorView(Context context)
    {
        super(context);
        readAttributes(null, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Scales dp by display density and truncates: 45dp at density 1.5 gives 67.5, cast to 67px.
     */
    private int toPx(int dimen)
    {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (density * dimen);
    }

    /**
     * Applies the standard MeasureSpec rules around a preferred size: EXACTLY takes the parent's
     * size, AT_MOST caps the preferred size, and UNSPECIFIED keeps it. With a 90px default,
     * AT_MOST 60 gives 60, EXACTLY 200 gives 200 and UNSPECIFIED gives 90.
     */
    private int measureDimension(int defaultSize, int measureSpec)
    {
        int size = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int measuredSize = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY)
        {
            size = measuredSize;
        } else if (mode == MeasureSpec.AT_MOST)
        {
            // Never grows past the default, even when the parent allows more.
            size = Math.min(size, measuredSize);
        }

        return size;
    }

    //读取样式配置
    private void readAttributes(AttributeSet attrs, int defStyleAttr)
    {
        // Only the AttributeSet and the theme are consulted here; defStyleAttr is not passed on.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
        indicatorType = a.getInt(R.styleable.AVLoadingIndicatorView_indicator, 0);
        indicatorColor = a.getColor(R.styleable.AVLoadingIndicatorView_indicator_color, Color.WHITE);
        // A TypedArray is a pooled resource and must be recycled once its values are copied out.
        a.recycle();

        // The paint is built before createIndicator, so both exist before the first draw.
        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        createIndicator();
    }

    private void createIndicator()
    {
        //创建动画
        switch (indicatorType)
        {
            case 0:
                indicator = new BallPulseIndicator();
                break;
            case 1:
                indicator = new BallGridPulseIndicator();
                break;
            case 2:
                indicator = new BallClipRotateIndicator();
                break;
            case 3:
                indicator = new BallClipRotatePulseIndicator();
                break;
            case 4:
                indicator = new SquareSpinIndicator();
                break;
            case 5:
                indicator = new BallClipRotateMultipleIndicator();
                break;
            case 6:
                indicator = new BallPulseRiseIndicator();
                break;
            case 7:
                indicator = new BallRotateIndicator();
                break;
            case 8:
                indicator = new CubeTransitionIndicator();
                break;
            case 9:
                indicator = new BallZigZagIndicator();
                break;
            case 10:
                indicator = new BallZigZagDeflectIndicator();
                break;
            case 11:
                indicator = new BallTrianglePathIndicator();
                break;
            case 12:
                indicator = new BallScaleIndicator();
                break;
            case 13:
                indicator = new LineScaleIndicator();
                break;
            case 14:
                indicator = new LineScalePartyIndicator();
                break;
            case 15:
                indicator = new BallScaleMultipleIndicator();
                break;
            case 16:
                indicator = new BallPulseSyncIndicator();
                break;
            case 17:
                indicator = new BallBeatIndicator();
                break;
            case 18:
                indicator = new LineScalePulseOutIndicator();
                break;
            case 19:
                indicator = new LineScalePulseOutRapidIndicator();
                break;
            case 20:
                indicator = new BallScaleRippleIndicator();
                break;
            case 21:
                indicator = new BallScaleRippleMultipleIndicator();
                break;
            case 22:
                indicator = new BallSpinFadeLoaderIndicator();
                break;
            case 23:
                indicator = new LineSpinFadeLoaderIndicator();
                break;
            case 24:
                indicator = new TriangleSkewSpinIndicator();
                break;
            case 25:
                indicator = new PacmanIndicator();
                break;
            case 26:
                indicator = new BallGridBeatIndicator();
                break;
            case 27:
                indicator = new SemiCircleSpinIndicator();
                break;
            default:
                break;
        }
        // Gives the controller this view as its target before any animation or draw call reaches
        // it.
        indicator.setTarget(this); //添加加载动画到指示视图
    }

    /**
     * Called only from onLayout, after the view has its bounds.
     */
    void startAnimation()
    {
        indicator.initAnimation();
    }


    void drawIndicator(Canvas canvas)
    {
        indicator.draw(canvas, paint);
    }


    /**
     * 绘制动画效果
     **/
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Each frame is delegated to the controller with the shared paint; this view draws nothing
        // of its own.
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Makes initAnimation run on the first layout pass only, once the view has its size, and
        // not on later relayouts.
        if (!laidOut)
        {
            laidOut = true;
            startAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 45dp is the preferred size on both axes; measureDimension lets the parent's spec
        // override it or cap it.
        int width = measureDimension(toPx(45), widthMeasureSpec);
        int height = measureDimension(toPx(45), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
