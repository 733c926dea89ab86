/*
 * Runs the snow cone decoration screen. A list of category buttons and a grid of item icons lead
 * to onGridViweItemClick, which either swaps the background, shows the one reused spoon or extras
 * sprite on baseL, adds a tinted syrup sprite, or adds a new movable item to eatSpriteContainer.
 * initDecoration uses eatSpriteContainer, lvItems and the layout fields that initNecessaryInfo
 * assigns, so those must already be set when the constructor runs it. next passes the container,
 * the background texture and nolist to a new EatLayer, and reset strips the container back to the
 * bare shape and the default background.
 */
package com.prilenix.android_makersnowcone_layer;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone.SnowConeApplication;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.io.AppSettings;
import com.make.framework.layers.BaseDecorationLayer;
import com.make.framework.layers.BaseLayer;
import com.make.framework.scene.ShopScene;
import com.make.framework.sprtite.extend.DynamicSprite;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.make.framework.util.HSVUtils;
import com.make.framework.util.HsvXmlReader;
import com.make.framework.widget.MKSimpleAdapter;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class DecorationLayer extends BaseDecorationLayer implements
		OnMKSpriteTouchListener {

	/**
	 * BottomLayer 底部按钮列表
	 */
	private static final String[] TYPE_BUTTON = { "images/ui/ui02_btn_candy.png",
			"images/ui/ui02_btn_flavor.png", "images/ui/ui02_btn_fruit.png",
			"images/ui/ui02_btn_spoons.png", "images/ui/ui02_btn_umbrella.png",
			"images/ui/ui02_btn_background.png", };

	public static String IMAGE_PATH = "images/";

	/**
	 * Resolves to "images/ingredients/", where the shape and syrup_shape textures are picked by
	 * shape index.
	 */
	public static String PATH = IMAGE_PATH + "ingredients/";

	/**
	 * 声音是否开启
	 */
	private boolean isSoundOn = false;

	protected MKSprite musicButton;

	/**
	 * plateindex picks images/cups/cupsN.png, and shapindex picks both shapeN.png and
	 * syrup_shapeN.png under PATH; for example, shapindex 2 gives images/ingredients/shape2.png.
	 */
	public int plateindex = 0, shapindex = 0;

	public MKSprite plateSprite, shapSprite;

	private MKSprite listbg;
	
	private MKSprite background;
	
	private Texture2D bgTexture;

	private Sound soundReset, soundNext, soundSelect;
	
	/**
	 * Only the newest syrup sprite is kept here, and every non-syrup grid pick, next and reset
	 * code paths call setIsdaub(false) on it first when it exists.
	 */
	public DynamicSprite syrupSprite;

	/**
	 * These are the bounds given to every MKRectLimitSprite created here (20, 95, 450, 600);
	 * initDecoration sets them before any grid click can read them.
	 */
	private WYRect rect;

	/**
	 * Textures created with this list are recycled together in destory; textures created with null
	 * are not passed to that recycle call.
	 */
	public ArrayList<Texture2D> decorationCache = new ArrayList<Texture2D>();
	
	private MKRectLimitSprite spoonsSprite, extrasSprite;
	
	/**
	 * Sprites handed to EatLayer in next: the cup, plus the spoon and extras sprites, each added
	 * only on first creation because those two are reused afterwards.
	 */
	public ArrayList<MKSprite> nolist = new ArrayList<MKSprite>();

	/**
	 * Parent for the spoon and extras sprites, added at z 6 with touch priority 400, while the
	 * drawing container has priority 200.
	 */
	public BaseLayer baseL = new BaseLayer(){};
	
	/**
	 * Holds one float[] per syrup grid position, read from hsv.xml, and the syrup branch indexes
	 * it with the clicked position.
	 */
	public ArrayList<float[]> hsvList = new ArrayList<float[]>();

	public DecorationLayer(int plate, int shap) {
		plateindex = plate;
		shapindex = shap;
		initDecoration();
		// Replaces the empty list from the field initializer, and must be loaded before the first
		// syrup pick.
		hsvList = HsvXmlReader.getHsvFromXml(Director.getInstance().getContext(), "hsv.xml");
		AdSpritePositionManager.getInstance().addAdSprite(btnReset);
	}

	private void initDecoration() {
		// Places the bottom bar at z 4, below baseL (6), listbg (7) and musicButton (10).
		reorderChild(bottomLayer, 4);
		rect = WYRect.make(20f, 95f, 450f, 600f);
		soundReset = mAudio.newSound("sounds/reset.mp3");
		soundNext = mAudio.newSound("sounds/next.mp3");
		soundSelect = mAudio.newSound("sounds/select.mp3");
		// 背景
		bgTexture = mTextureManagerUtil.createTexture("images/ui/default_bg1.jpg",
				decorationCache);
		// Anchored at the bottom-left corner at z -1, so it fills from the origin behind every
		// other child; reset and the backgrounds pick replace only its texture.
		background = new MKSprite(bgTexture);
		background.setAnchor(0f, 0f);
		background.setPosition(0f, 0f);
		addChild(background, -1);
		
		// listview
		mListView.setSize(285, 149);
		mListView.setSpace(10);
		mListView.setLeftMargin(10);
		mListView.setRightMargin(10);
		mListView.setPosition(90, 95);
		mListView.setHorizontal(true);
		mListView.setAdapter(lvAdapter);
		
		// A two-frame animation alternating light.png and light2.png, which listbg runs forever so
		// the strip under the category list flickers.
		Animation anim = new Animation(0, 0.5f, mTextureManagerUtil.createTexture("images/ui/light.png",
				decorationCache), mTextureManagerUtil.createTexture("images/ui/light2.png",
						decorationCache));
		Animate an = Animate.make(anim);
		
		listbg = new MKSprite(mTextureManagerUtil.createTexture("images/ui/light.png",
				decorationCache));
		listbg.setAnchor(0, 1);
		listbg.setPosition(0, 130f);
		addChild(listbg, 7);
		listbg.runActionForever(an);

		// gridView
		currentTexs = BaseApplication.type_icons.get(mCategoriesNames[0]);
		// The grid opens on the first category, so its adapter receives that category's icons, the
		// lock and category textures, and InAppBilling's category info for it.
		gvAdapter = new MKSimpleAdapter(currentTexs, mTextureManagerUtil.createTexture("images/ui/ui02_btn_lock.png", null), mTextureManagerUtil.createTexture("images/ui/ui02_btn_category.png", null),
				InAppBilling.getCategory(mCategoriesNames[0]));
		mGridView.setSize(450, 360);
		mGridView.setSpace(5);
		mGridView.setH_space(5);
		mGridView.setPosition(242f, 366f);
		mGridView.setTopMargin(15f);
		mGridView.setBottomMargin(15f);
		mGridView.setAdapter(gvAdapter);
		// Item clicks arrive in onGridViweItemClick.
		mGridView.setOnVewItemClick(this);

		plateSprite = new MKSprite(mTextureManagerUtil.createTexture(
				"images/cups/cups" + plateindex + ".png", decorationCache));
		plateSprite.setPosition(240f, 150f);
		addChild(plateSprite);

		// The cup is a direct child of this layer rather than of the container, so nolist is how
		// EatLayer receives it.
		nolist.add(plateSprite);

		shapSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
				+ "shape" + shapindex + ".png", decorationCache));

		// The shape is the first child of eatSpriteContainer, and reset adds it back after
		// clearing.
		shapSprite.setPosition(240f, 410f);

		// 作图区
		eatSpriteContainer.addChild(shapSprite);

		// 音乐
		initVoice();
		// musicButton is only created in initVoice, so that call must stay above this
		// registration.
		AdSpritePositionManager.getInstance().addAdSprite(musicButton);
		AdSpritePositionManager.getInstance().addAdSprite(mListView);
		AdSpritePositionManager.getInstance().addAdSprite(listbg);
		// These priorities fix the touch order among spoons/extras on baseL (400), placed items in
		// the container (200) and btnNext (maximum).
		baseL.setTouchPriority(400);
		eatSpriteContainer.setTouchPriority(200);
		addChild(baseL, 6);
		btnNext.setTouchPriority(Integer.MAX_VALUE);
	}

	/**
	 * 初始化声音
	 */
	private void initVoice() {
		// Reads the stored setting so the icon created below matches it.
		isSoundOn = AppSettings.getInstance().getSoundEnabled();
		if (isSoundOn) {
			musicButton = new MKSprite(
					Texture2D.make("images/ui/ui02_btn_music.png"));
		} else {
			musicButton = new MKSprite(
					Texture2D.make("images/ui/ui02_btn_musicoff.png"));
		}
		musicButton.setTouchEnabled(true);
		musicButton.setPosition(37f, 39f);
		addChild(musicButton, 10);
		musicButton.setOnMKSpriteTouchListener(new OnMKSpriteTouchListener() {

			@Override
			public void onClickDownSprite(MKSprite sprite, int tag,
					MotionEvent event) {

			}

			@Override
			public void onClickUpSprite(MKSprite sprite, int tag,
					MotionEvent event) {
					// Flips the local flag and the icon, then toggleSound flips the stored
					// setting, so the two stay paired as long as they started equal.
					isSoundOn = !isSoundOn;
					if (isSoundOn) {
						musicButton.setTexture(Texture2D
								.make("images/ui/ui02_btn_music.png"));
					} else {
						musicButton.setTexture(Texture2D
								.make("images/ui/ui02_btn_musicoff.png"));
					}
					AppSettings.getInstance().toggleSound();
			}

			@Override
			public void onMoveSprite(MKSprite sprite, int tag, int count,
					MotionEvent event) {

			}
		});
	}

	@Override
	public void initNecessaryInfo() {
		// A transparent sprite used as the drawing area; shape, syrup and item sprites are added
		// to it, and EatLayer receives it in next.
		eatSpriteContainer = Sprite.make(Texture2D
				.make("images/ui/transparent.png"));

		for (int i = 0; i < TYPE_BUTTON.length; i++) {
			// The null cache keeps these button textures out of decorationCache.
			lvItems.add(mTextureManagerUtil.createTexture(TYPE_BUTTON[i],
					null));
		}
		nextPath = "images/ui/ui02_btn_gonext.png";
		resetPath = "images/ui/ui02_btn_reset.png";

		// The list sits at y 790, next at (430, 360) and reset at (445, 39).
		lvX = 0;
		lvY = 790;
		nextX = 430f;
		nextY = 360f;

		resetX = 445f;
		resetY = 39f;

		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));

	}

	@Override
	public void onReAdd() {
		// Reads the sound setting again when the layer comes back, so the icon follows any change
		// made while it was hidden.
		isSoundOn = AppSettings.getInstance().getSoundEnabled();
		if (isSoundOn) {
			musicButton.setTexture(Texture2D
					.make("images/ui/ui02_btn_music.png"));
		} else {
			musicButton.setTexture(Texture2D
					.make("images/ui/ui02_btn_musicoff.png"));
		}
		Log.i("Decoration", " onReAdd TextureCount === " + TextureManager.getInstance().getTextureCount());
	}

	@Override
	public boolean onBack() {
		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message), 1);
		d.show(true);
		// Returning true consumes the back press after the restart dialog is shown.
		return true;
	}

	@Override
	public void clickListView(int position) {
		HomeActivity.playSound(
				soundSelect,1.0f);
		// While the grid is visible, next and the spoon/extras sprites are disabled; otherwise
		// both are enabled, and onGridViweItemClick re-enables them on a pick.
		if (mGridView.isVisible()) {
			btnNext.setEnabled(false);
			setkeep(false);
		} else {
			btnNext.setEnabled(true);
			setkeep(true);
		}
	}

	@Override
	public void next() {
		// Stops daubing before the container is handed over.
		if (syrupSprite != null)
			syrupSprite.setIsdaub(false);
		HomeActivity.playSound(
				soundNext,1.0f);
		// EatLayer receives the live container, eat.png as the bite shape, the current background
		// texture and nolist.
		EatLayer mEatLayer = new EatLayer(eatSpriteContainer,
				Texture2D.make("images/ui/eat.png"), bgTexture, nolist);
		gameScene.addLayer(mEatLayer, false);
		mEatLayer.setGameScene(gameScene);
	}
	
	@Override
	public void resume(boolean is) {
		super.resume(is);
		// Shows or hides the ad according to the purchase state each time the layer resumes.
		if (InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().showAd();
		} else {
			MoPubViewManager.getInstance().hideAd();
		}
	}
	
	@Override
	public void screenShotToNext(Bitmap bmp) {
		
	}

	@Override
	public void btn_reset() {
		getDialog(context.getString(R.string.reset_title),
				context.getString(R.string.reset_message), 2).show(true);
	}

	@Override
	public void reset() {
		HomeActivity.playSound(
				soundReset,1.0f);
		// Drops every item and syrup sprite from the container. The syrupSprite field still points
		// at the last syrup sprite afterwards.
		eatSpriteContainer.removeAllChildren(false);
		eatSpriteContainer.addChild(shapSprite);
		// Frees the current background texture before loading the default again, so a background
		// picked from the grid is dropped.
		mTextureManagerUtil.removeTexture(bgTexture, false);
		bgTexture = mTextureManagerUtil.createTexture("images/ui/default_bg1.jpg",
				decorationCache);
		background.setTexture(bgTexture);

		// The spoon and extras sprites are hidden and moved back to their creation spots rather
		// than removed, so they stay in baseL and nolist and the next pick reuses them.
		if (spoonsSprite != null) {
			spoonsSprite.setPosition(60f, 430f);
			spoonsSprite.setVisible(false);
		}
		if (extrasSprite != null) {
			extrasSprite.setPosition(360f, 530f);
			extrasSprite.setVisible(false);
		}
	}

	@Override
	public void gotoShop() {
		// Restores next and the spoon/extras sprites before leaving for the shop scene.
		btnNext.setEnabled(true);
		setkeep(true);
		ShopScene shopScene = new ShopScene(new ShopLayer());
		BaseActivity.changeScene(shopScene);
	}

	@Override
	public void onGridViweItemClick(int position, String categoriesName) {
		HomeActivity.playSound(
				soundSelect,1.0f);
		// For example, category spoons at position 3 becomes SnowConeApplication.IMAGE_PATH +
		// "spoons/spoons3", and the branch below appends ".png".
		String path = SnowConeApplication.IMAGE_PATH + categoriesName + "/"
				+ categoriesName + position;
		MKRectLimitSprite sprite;
		// Only backgrounds use .jpg; the new texture is created without a cache, and the old one
		// is removed before it.
		if (categoriesName.equals("backgrounds")) {
			if (syrupSprite != null)
				syrupSprite.setIsdaub(false);
			path += ".jpg";
			
			TextureManager.getInstance().removeTexture(bgTexture, true);
			bgTexture = mTextureManagerUtil.createTexture(path, null);
			background.setTexture(bgTexture);
		} else if (categoriesName.equals("spoons")) {
			if (syrupSprite != null)
				syrupSprite.setIsdaub(false);
			path += ".png";
			// A repeated pick only shows the existing sprite and changes its texture, so at most
			// one spoon sprite exists.
			if (spoonsSprite != null) {
				spoonsSprite.setVisible(true);
				spoonsSprite.setTexture(mTextureManagerUtil.createTexture(path,
						decorationCache));
			} else {
				// The first pick creates the sprite inside rect, parents it to baseL and records
				// it in nolist.
				spoonsSprite = new MKRectLimitSprite(mTextureManagerUtil
						.createTexture(path, decorationCache), rect, false);
				spoonsSprite.setPosition(60f, 430f);
				spoonsSprite.setTouchPriority(400);
				baseL.addChild(spoonsSprite, 7);
				nolist.add(spoonsSprite);
			}
		} else if (categoriesName.equals("extras")) {
			if (syrupSprite != null)
				syrupSprite.setIsdaub(false);
			path += ".png";
			// Extras follow the same single-sprite reuse as spoons, with a start point of (360,
			// 530).
			if (extrasSprite != null) {
				extrasSprite.setVisible(true);
				extrasSprite.setTexture(mTextureManagerUtil.createTexture(path,
						decorationCache));
			} else {
				extrasSprite = new MKRectLimitSprite(mTextureManagerUtil
						.createTexture(path, decorationCache), rect, false);
				extrasSprite.setPosition(360f, 530f);
				extrasSprite.setTouchPriority(400);
				baseL.addChild(extrasSprite, 7);
				nolist.add(extrasSprite);
			}

		} else if (categoriesName.equals("syrup")) {
			// The syrup texture follows the shape index and is tinted with hsvList at the grid
			// position. Each pick adds a new sprite, and syrupSprite tracks only the newest one.
			Texture2D tex_frosting = mTextureManagerUtil.createTexture(PATH
					+ "syrup_shape" + shapindex + ".png", null);
			// position must be a valid index into hsvList.
			Texture2D hsv_frosting = HSVUtils.applyHSB(tex_frosting, hsvList.get(position));
			syrupSprite = DynamicSpriteFactory.getInstance().createDynamicSprite(
					hsv_frosting, mTextureManagerUtil.createTexture(
							"images/ui/streak.png", decorationCache), 2);
			// The syrup sprite is centered on the shape at (240, 410), with touch priority 100
			// below items at 200.
			syrupSprite.setPosition(240f, 410f);
			syrupSprite.setBringToFront(false);
			syrupSprite.setTouchPriority(100);
			eatSpriteContainer.addChild(syrupSprite);
		} else {
			if (syrupSprite != null)
				syrupSprite.setIsdaub(false);
			path += ".png";
			// Any other category adds a new item sprite at z 3 for each click, so repeated picks
			// stack up.
			sprite = new MKRectLimitSprite(mTextureManagerUtil.createTexture(
					path, decorationCache), rect, false);
			sprite.setPosition(240f, 430f);
			sprite.setTouchPriority(200);
			eatSpriteContainer.addChild(sprite, 3);
		}
		// Any pick enables next and the spoon/extras sprites again.
		btnNext.setEnabled(true);
		setkeep(true);
	}
	
	@Override
	protected void destory (){
		super.destory();
		// Frees every texture collected in decorationCache after the base cleanup, then disposes
		// the three sounds.
		mTextureManagerUtil.recycle(decorationCache, false);
		soundReset.dispose();
		soundNext.dispose();
		soundSelect.dispose();
	}

	@Override
	public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
		
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
		
	}

	
	@Override
	public void onMoveSprite(MKSprite sprite, int tag, int count,
			MotionEvent event) {
		
	}
	
	/**
	 * Enables or disables the spoon and extras sprites; a sprite not yet created is skipped.
	 */
	public void setkeep(boolean keep){
		if (spoonsSprite != null){
			spoonsSprite.setEnabled(keep);
		}
		if (extrasSprite != null){
			extrasSprite.setEnabled(keep);
		}
	}

}
