/*
 * Runs the first snow-cone step as a chain of touch, tilt and animation callbacks, where each
 * stage unlocks the next. A left swipe on the lid swings it open, drops the machine and slides the
 * ice bag in. Tilting the device past a threshold then pours the ice, after which everything
 * slides back and a right swipe closes the lid. Closing the lid leads to the crush button, whose
 * tap plays the shaving animation and hands off to Step2 through OperateEnd. The stages share
 * lidDirection, isshake and the reverse MoveTo actions that are stored when the lid opens and
 * replayed after the pour.
 */
package com.prilenix.android_makersnowcone_step;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Build;
import android.view.MotionEvent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone_enum.Direction;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.input.AccelerometerHandler;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;

public class Step1 extends StepLayer {
    public static String PATH = "images/ingredients/";
    /**
     * Every texture in this step is created with this list passed to createTexture, and End hands
     * the same list to recycle.
     */
    public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();
    private MKSprite lidSprite;
    private MKSprite gyrateSprite;
    private MKSprite machineSprite;
    private MKSprite crushSprite;
    private MKSprite bagSprite;
    private WYPoint startPoint;
    private WYPoint endPoint;
    /**
     * Lid gesture state: ZUO accepts only the opening swipe, YOU only the closing swipe, and ZHONG
     * accepts neither, so each swipe can happen once.
     */
    private Direction lidDirection = Direction.ZUO;
    /**
     * Reverse moves recorded when the lid opens, so the pour can return bag, machine and lid to
     * their starting spots; they stay null until the lid has opened.
     */
    private MoveTo moveBackbag, moveBackLid, moveBackMachine;
    /**
     * Accelerometer listener, created on the first resume and released on every pause.
     */
    private MySence mySence;
    /**
     * Set once the bag has slid in; while true the sensor handler tilts the bag, and
     * startAnimation_Sensor clears it.
     */
    public boolean isshake = false;
    private Sound rightSound, leftSound;
    private Music ice, crushedIce;

    /**
     * Sound objects hold the short lid effects; Music objects hold the longer pour and crush
     * tracks, which pause and resume with the layer.
     */
    public Step1(BaseOperateLayer mOperateParent) {
        super(mOperateParent);
        initView();
        rightSound = mAudio.newSound("sounds/openthelid.mp3");
        leftSound = mAudio.newSound("sounds/closethelid.mp3");
        ice = mAudio.newMusic("sounds/pourtheice.mp3");
        crushedIce = mAudio.newMusic("sounds/machinesnowcone.mp3");
    }

    /**
     * Both touchable sprites start disabled: the lid is enabled when the hint pulse stops, and the
     * crush button once the lid has been opened and the pour is done.
     */
    public void initView() {
        // 提示打开盖子
        gyrateSprite = new MKSprite(mTextureManagerUtil.createTexture(
                "images/ui/ui02_btn_gyrate.png", remlist));
        gyrateSprite.setPosition(400, 680);
        addChild(gyrateSprite);

        // 刨冰机
        machineSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
                + "snowcone_1.png", remlist));
        machineSprite.setPosition(240, 350);
        addChild(machineSprite, 1);

        // 没有刨冰
        crushSprite = new MKSprite(mTextureManagerUtil.createTexture(
                "images/ui/ui02_btn_close.png", remlist));
        // The crush button is a child of the machine, so this position is relative to the machine
        // and the button travels with it when the machine slides down and back.
        crushSprite.setPosition(machineSprite.getWidth() / 2 + 14, 314);
        // Tags 100 (lid) and 200 (crush button) are how the shared touch callbacks tell the two
        // sprites apart.
        crushSprite.setTag(200);
        crushSprite.setOnMKSpriteTouchListener(this);
        crushSprite.setTouchPriority(Integer.MAX_VALUE);
        crushSprite.setEnabled(false);
        machineSprite.addChild(crushSprite);

        // 盖子
        lidSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
                + "snowcone_cover.png", remlist));
        // Anchor near the lid's left, upper edge, so the 0 to -180 rotation swings the lid about
        // that corner rather than its centre.
        lidSprite.setAnchor(0.05f, 0.8f);
        lidSprite.setPosition(213, 545);
        lidSprite.setTag(100);
        lidSprite.setOnMKSpriteTouchListener(this);
        lidSprite.setTouchPriority(Integer.MAX_VALUE);
        lidSprite.setEnabled(false);
        addChild(lidSprite);

        // 冰（crushed ice）
        bagSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
                + "icepack.png", remlist));
        bagSprite.setPosition(600, 680);
        addChild(bagSprite);

        startAnimation();
    }

    /* 提示打开盖子 */
    public void startAnimation() {

        // One pulse scales between 1.0 and 0.5 and back; runActionRepeat plays it twice.
        ScaleTo st = ScaleTo.make(0.6f, 1.0f, 0.5f);
        st.autoRelease();
        ScaleTo st2 = (ScaleTo) st.reverse();
        st2.autoRelease();
        Sequence seq = Sequence.make(st, st2);
        seq.autoRelease();
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int targetHashCode, float time) {

            }

            // The lid stays untouchable until the hint pulse ends, so no swipe can start before
            // the prompt has been shown.
            public void onStop(int targetHashCode) {
                lidSprite.setEnabled(true);
            }

            public void onStart(int targetHashCode) {
            }
        });
        gyrateSprite.runActionRepeat(seq, 2);
    }

    @Override
    public void End() {
        // Frees every texture collected in remlist and all four audio objects.
        mTextureManagerUtil.recycle(remlist, false);
        rightSound.dispose();
        ice.dispose();
        crushedIce.dispose();
        leftSound.dispose();
    }

    @Override
    public void resume(boolean is) {
        super.resume(is);
        // The first resume creates the sensor listener; later resumes call resume on the one that
        // pause disposed.
        if (mySence == null) {
            mySence = new MySence(Director.getInstance().getContext());
        } else {
            mySence.resume();
        }
        // Only tracks that pause() stopped in mid-play are resumed, so a finished track does not
        // restart.
        if (ice.isPause()) {
            ice.play();
        }
        if (crushedIce.isPause()) {
            crushedIce.play();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mySence != null) {
            mySence.disposal();
        }
        if (ice.isPlaying()) {
            ice.pause();
        }
        if (crushedIce.isPlaying()) {
            crushedIce.pause();
        }
    }

    @Override
    public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
        // Only the lid gesture needs a start point; the crush button reacts on release alone.
        if (tag == 100) {
            startPoint = Director.getInstance().convertToGL(event.getX(),
                    event.getY());
        }
    }

    @Override
    public void onMoveSprite(MKSprite sprite, int tag, int dragCount,
            MotionEvent event) {
    }

    @Override
    public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
        endPoint = Director.getInstance().convertToGL(event.getX(),
                event.getY());
        if (tag == 200) {
            // Disabled at once, so a second tap cannot start another crush animation and another
            // Step2.
            crushSprite.setEnabled(false);
            crushSprite.setTouchEnabled(false);
            // 刨冰的动画
            final MKSprite minIce = new MKSprite(
                    mTextureManagerUtil.createTexture(PATH + "crushice.png",
                            remlist));
            minIce.setPosition(240, 300);
            addChild(minIce);
            // The same MoveTo is listed three times, so the small ice chunk falls from y 400 to
            // 260 three times, 1.5 seconds each.
            MoveTo mt = MoveTo.make(1.5f, 240, 400, 240, 260);
            Sequence seq = Sequence.make(mt, mt, mt);
            minIce.runAction(seq);

            final MKSprite maxIce = new MKSprite(
                    mTextureManagerUtil.createTexture(PATH + "snow1.png",
                            remlist));
            maxIce.setPosition(255, 255);
            addChild(maxIce);
            Animation an = new Animation(1, 1.8f, mTextureManagerUtil
                    .createTexture(PATH + "snow1.png", remlist),
                    mTextureManagerUtil.createTexture(PATH + "snow2.png",
                            remlist), mTextureManagerUtil.createTexture(PATH
                            + "snow3.png", remlist));
            Animate ate = Animate.make(an);
            ate.setCallback(new Action.Callback() {
                public void onUpdate(int arg0, float arg1) {

                }

                // When the snow frames finish, the last frame stays on screen and the step ends,
                // replacing this layer with Step2.
                public void onStop(int arg0) {
                    maxIce.setTexture(mTextureManagerUtil.createTexture(PATH
                            + "snow3.png", remlist));
                    OperateEnd(new Step2(mOperateParent));
                }

                public void onStart(int arg0) {
                    HomeActivity.playMusic(crushedIce, false, 1);
                }
            });
            maxIce.runAction(ate);
        }
        if (tag == 100) {
            // The finger must move left by at least 40 px, e.g. from x 300 to 260. Both branches
            // can run on the same release because lidDirection changes in between, but the two
            // thresholds exclude each other.
            if (lidDirection == Direction.ZUO
                    && startPoint.x - endPoint.x >= 40) {
                HomeActivity.playSound(rightSound, 1);
                // The lid stays disabled through the swing and the pour; the pour's return
                // callback enables it again.
                lidSprite.setEnabled(false);
                RotateTo sy = RotateTo.make(1, 0, -180);
                sy.setCallback(new Action.Callback() {

                    public void onUpdate(int arg0, float arg1) {
                    }

                    // Runs after the lid has swung open: the bag slides from x 600 to 400 while
                    // machine and lid drop 150 px (y 350 to 200 and 545 to 395), and each reverse
                    // is kept for the trip back.
                    public void onStop(int arg0) {
                        MoveTo mt = MoveTo.make(1, 600, 680, 400, 680);
                        moveBackbag = (MoveTo) mt.reverse();
                        mt.setCallback(new Action.Callback() {

                            public void onUpdate(int arg0, float arg1) {
                            }

                            public void onStop(int arg0) {
                                // Tilt handling is armed only once the bag is in place, so tilting
                                // earlier has no effect.
                                isshake = true;
                            }

                            public void onStart(int arg0) {

                            }
                        });
                        bagSprite.runAction(mt);

                        MoveTo mt2 = MoveTo.make(0.6f, 240, 350, 240, 200);
                        moveBackMachine = (MoveTo) mt2.reverse();
                        machineSprite.runAction(mt2);

                        MoveTo mt3 = MoveTo.make(0.6f, 213, 545, 213, 395);
                        moveBackLid = (MoveTo) mt3.reverse();
                        lidSprite.runAction(mt3);
                    }

                    public void onStart(int arg0) {
                    }
                });
                sy.autoRelease();
                lidSprite.runAction(sy);
                // Switching to YOU means any later left swipe is ignored.
                lidDirection = Direction.YOU;
                gyrateSprite.setVisible(false);
            }
            if (lidDirection == Direction.YOU
                    && startPoint.x - endPoint.x <= -40) {
                // This branch has no enable guard of its own; setting ZHONG below keeps it from
                // running again.
                HomeActivity.playSound(leftSound, 1);
                RotateTo sy = RotateTo.make(1, -180, 0);
                sy.setCallback(new Action.Callback() {

                    public void onUpdate(int arg0, float arg1) {
                    }

                    public void onStop(int arg0) {
                        // The finger hint that follows the close also enables the crush button.
                        fingerAnimation();
                    }

                    @Override
                    public void onStart(int arg0) {
                    }
                });
                sy.autoRelease();
                lidSprite.runAction(sy);
                lidDirection = Direction.ZHONG;
            }
        }
    }

    /**
     * Turns accelerometer readings into bag rotation while isshake is set, and starts the pour
     * once the computed angle passes 60.
     */
    class MySence extends AccelerometerHandler {
        /**************** 摇晃开始 *****************/
        long lastUpdate = 0;

        float last_x = 0;

        float last_y = 0;

        int lastDegree = 0;

        int degree = 0;

        private boolean isrotate = true;// 为 false 后不再转动

        public MySence(Context context) {
            super(context);
        }

        public void onSensorChanged(SensorEvent event) {
            super.onSensorChanged(event);
            if (isshake) {
                long curTime = System.currentTimeMillis();
                // Readings are sampled at most every 80 ms; lastUpdate starts at 0, so the first
                // event always passes.
                if ((curTime - lastUpdate) > 80) {
                    lastUpdate = curTime;
                    // GT-P7510 上取 Y 轴
                    if (Build.MODEL.equals("GT-P7510")) {
                        last_x = getY();
                    } else {
                        last_x = getX();
                    }

                    if (last_x < 8 && isrotate) {
                        // Maps the reading to an angle: a reading of 4 gives (4 / 5) * 100 = 80,
                        // and 2 gives 40; readings of 8 or more are skipped by the test above.
                        degree = (int) ((last_x / 5) * 100);
                        // The bag turns by the change in angle, not to an absolute value, and
                        // changes of 2 or less are skipped; going from 40 to 80 rotates the bag by
                        // -40.
                        if (Math.abs(lastDegree - degree) > 2) {
                            if (bagSprite != null) {
                                bagSprite.setRotation(bagSprite.getRotation()
                                        + (lastDegree - degree));
                            }
                            lastDegree = degree;
                        }

                    }
                    // This test sits outside the isrotate check, so it matches on every later
                    // sample while degree stays above 60; startAnimation_Sensor clears isshake to
                    // stop that. Any reading above 3, such as 3.5 giving 70, reaches it.
                    if (degree > 60) {
                        // The bag is pinned at -60 for the pour, whatever rotation it had built
                        // up.
                        bagSprite.setRotation(-60);
                        isrotate = false;
                        startAnimation_Sensor();
                    }

                }
            }
        }
        /**************** 摇晃结束 *****************/
    }

    // 摇晃实现的动画
    private void startAnimation_Sensor() {
        // Cleared first, so sensor events arriving during the pour do not start it again.
        isshake = false;
        final MKSprite iceSprite = new MKSprite(
                mTextureManagerUtil.createTexture(PATH + "ice.png", remlist));
        iceSprite.setPosition(320, 530);
        addChild(iceSprite);
        // Two frames alternate, and the Sequence plays the animation twice; the ice track starts
        // when the pour begins.
        Animation an = new Animation(1, 0.3f, mTextureManagerUtil
                .createTexture(PATH + "ice.png", remlist), mTextureManagerUtil
                .createTexture(PATH + "ice_2.png", remlist));
        Animate ate = Animate.make(an);
        Sequence seq = Sequence.make(ate, ate);
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int arg0, float arg1) {

            }

            public void onStop(int arg0) {
                iceSprite.setVisible(false);
                // Return chain: the bag moves back first, then lid and machine move back together,
                // and when the lid arrives the right() hint appears.
                moveBackbag.setCallback(new Action.Callback() {

                    public void onUpdate(int arg0, float arg1) {
                    }

                    public void onStop(int arg0) {
                        moveBackLid.setCallback(new Action.Callback() {

                            public void onUpdate(int arg0, float arg1) {
                            }

                            public void onStop(int arg0) {
                                right();
                            }

                            public void onStart(int arg0) {
                            }
                        });
                        lidSprite.runAction(moveBackLid);
                        machineSprite.runAction(moveBackMachine);
                        // The lid is enabled here, while it is still moving back, so the closing
                        // swipe (lidDirection is YOU) can be made.
                        lidSprite.setEnabled(true);
                    }

                    public void onStart(int arg0) {
                    }
                });
                bagSprite.runAction(moveBackbag);
            }

            public void onStart(int arg0) {
                HomeActivity.playMusic(ice, false, 1);
            }
        });
        iceSprite.runAction(seq);
    }

    /**
     * Shows a second pulsing hint at z 2; when it stops, the crush button is enabled and the hint
     * is hidden, even if the lid has not yet been closed.
     */
    private void right() {
        final MKSprite rightSprite = new MKSprite(
                mTextureManagerUtil.createTexture(
                        "images/ui/ui02_btn_rightgyrate.png", remlist));
        rightSprite.setPosition(100, 650);
        addChild(rightSprite, 2);
        ScaleTo st = ScaleTo.make(0.6f, 1.0f, 0.5f);
        st.autoRelease();
        ScaleTo st2 = (ScaleTo) st.reverse();
        st2.autoRelease();
        Sequence seq = Sequence.make(st, st2);
        seq.autoRelease();
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int targetHashCode, float time) {
            }

            public void onStop(int targetHashCode) {
                crushSprite.setEnabled(true);
                rightSprite.setVisible(false);
            }

            public void onStart(int targetHashCode) {
            }
        });
        rightSprite.runActionRepeat(seq, 2);
    }

    /**
     * Same two-pulse hint as startAnimation, shown after the lid closes; it also enables the crush
     * button, so the button ends up enabled whether or not right() already did so.
     */
    private void fingerAnimation() {
        final MKSprite fingerSprite = new MKSprite(
                mTextureManagerUtil.createTexture(PATH + "hand.png", remlist));
        fingerSprite.setPosition(270, 350);
        addChild(fingerSprite,2);
        ScaleTo st = ScaleTo.make(0.6f, 1.0f, 0.5f);
        st.autoRelease();
        ScaleTo st2 = (ScaleTo) st.reverse();
        st2.autoRelease();
        Sequence seq = Sequence.make(st, st2);
        seq.autoRelease();
        seq.setCallback(new Action.Callback() {
            public void onUpdate(int targetHashCode, float time) {
            }

            public void onStop(int targetHashCode) {
                fingerSprite.setVisible(false);
                crushSprite.setEnabled(true);
            }

            public void onStart(int targetHashCode) {
            }
        });
        fingerSprite.runActionRepeat(seq, 2);
    }
}
