package ru.quavalin.divider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

public class MainActivity extends Activity implements OnClickListener  {
	
	Button btnFirst, btnSecond;
	TabHost tabHost;
	EditText et_1_Volt1, et_1_Res1, et_1_Res2;
	EditText et_2_Volt1, et_2_Res1, et_2_Volt2;
	double U11, R11, R12;
	double U21, R21, U22;
	TextView tvOtvet1, tvOtvet2;
	double U12;
	double R22;
	String kmg = "";
	private static final String TAG = "MyLog";//тег для моего логирования 

	// Яндекс
	private final String BUNNER_BLOCK_ID = "R-M-XXXXXX-1";
    private AdView mAdView;
    private AdRequest mAdRequest;
    private final static String INTERSTITIAL_BLOCK_ID = "R-M-XXXXXX-2";//РЕК ДЛЯ ВСТАВОК В ПРИЛОЖУХЕ
    private InterstitialAd mInterstitialAd;
    final int RECLAME_INTERVAL = 14;//через сколько запросов показывать рекламу
    int iReclame = 0;//счетчик рекламы

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);//стандартная обязательная инициализация
		setContentView(R.layout.main);//стандартная обязательная инициализация, загрузка ресурсов из xml
		
		//--------InApp, код для внедрения рекламы-----------------
		View content = findViewById(R.id.myLayout);
        if (FragmentBilling.getIsPurchased(this)) {
            //иф для рекламы при покупке в InApp, в зависимости от покупки ставит паддинг для лейаута
            content.setPadding(0, 0, 0, 0);
        } else {//иначе - добавляем паддинг для баннера
            // The bottom padding keeps the layout clear of the banner. Buyers get none because no
            // banner is loaded for them.
            content.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.margin_banner));
        }
        //Показать баннер и подготовить вставку
        reclameInitShow();
		//----------------------------------------------------------------------------------
		
		tabHost = (TabHost) findViewById(android.R.id.tabhost);//работа с табхостом
		// setup() must run before addTab when the TabHost comes from the layout rather than a
		// TabActivity.
		tabHost.setup();
		
		// создание первого таба
		TabSpec spec1 = tabHost.newTabSpec("tabGraf1");
		spec1.setContent(R.id.tab1);
		spec1.setIndicator(getString(R.string.tabName1));
		tabHost.addTab(spec1);
		
		// создание второго таба
		TabSpec spec2 = tabHost.newTabSpec("tabGraf2");
		spec2.setContent(R.id.tab2);
		spec2.setIndicator(getString(R.string.tabName2));

		tabHost.addTab(spec2);

		// какой таб показан при запуске - номер отсчета
		tabHost.setCurrentTab(0);
		
		//нахождение всех кнопок и полей для ввода в разметке xml

		btnFirst = (Button) findViewById(R.id.btnFirst);
		btnSecond = (Button) findViewById(R.id.btnSecond);

		et_1_Volt1 = (EditText) findViewById(R.id.et_1_Volt1);
		et_1_Res1 = (EditText) findViewById(R.id.et_1_Res1);
		et_1_Res2 = (EditText) findViewById(R.id.et_1_Res2);
		
		et_2_Volt1 = (EditText) findViewById(R.id.et_2_Volt1);
		et_2_Volt2 = (EditText) findViewById(R.id.et_2_Volt2);
		et_2_Res1 = (EditText) findViewById(R.id.et_2_Res1);
		
		tvOtvet1 = (TextView) findViewById(R.id.tvOtvet1);
		tvOtvet2 = (TextView) findViewById(R.id.tvOtvet2);
		
		//связь нажатия и интерфейса.
		btnFirst.setOnClickListener(this);
		btnSecond.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		
		if (v == btnFirst) {
			
			// The answer is cleared first, so it stays empty if parsing fails below.
			tvOtvet1.setText("");
			
			// Empty or non-numeric text makes parseDouble throw. A toast appears and no
			// calculation runs.
			try {
				U11 = Double.parseDouble(et_1_Volt1.getText().toString());
				R11 = Double.parseDouble(et_1_Res1.getText().toString());
				R12 = Double.parseDouble(et_1_Res2.getText().toString());
			} catch (Exception e) {
				Toast.makeText(MainActivity.this, R.string.Err, Toast.LENGTH_LONG).show();
				return;
			}
			//расчет
			U12 = U11 * R12 / (R11 + R12);
			
			// U12 is the divider output U11*R12/(R11+R12). For example, 12, 1000 and 2000 give
			// 8.0.
			U12 = RoundResult(U12, 2);//округляю на 2 значения после запятой.
			tvOtvet1.setText(getString(R.string.textOtvet1) + " = " + String.valueOf(U12) + " " + getString(R.string.textU));
			
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(btnFirst.getWindowToken(), 0);//скрыть клавиатуру после нажатия на кнопку
		    
		    showInterstitional();//показать вставку

		}
		
		if (v == btnSecond) {
			
			tvOtvet2.setText("");
			// This is reset so a prefix from the previous answer does not carry over.
			kmg = "";
			
			// These values give R22 = (U22/U21*R21)/(1-U22/U21), which is R21*U22/(U21-U22). For
			// example, 10, 1000 and 5 give 1000. A positive result needs U22 below U21.
			try {
				U21 = Double.parseDouble(et_2_Volt1.getText().toString());
				R21 = Double.parseDouble(et_2_Res1.getText().toString());
				U22 = Double.parseDouble(et_2_Volt2.getText().toString());
			} catch (Exception e) {
				Toast.makeText(MainActivity.this, R.string.Err, Toast.LENGTH_LONG).show();
				return;
			}
			//рассчеты
			R22 = (U22 / U21 * R21)/(1 - U22 / U21);
			
			//приставка кило/мега/гига для больших сопротивлений
			if (R22 > 1000000000) {
				// The thresholds are strict, so exactly 1000 stays in plain units, while 4700
				// becomes 4.7 with the kilo prefix.
				R22 = R22 / 1000000000;
				kmg = getString(R.string.textGiga);
			} else if (R22 > 1000000) {
				R22 = R22 / 1000000;
				kmg = getString(R.string.textMega);
			} else if (R22 > 1000) {
				R22 = R22 / 1000;
				kmg = getString(R.string.textKilo);
			}

			R22 = RoundResult(R22, 2);
			tvOtvet2.setText(getString(R.string.textOtvet2) + " = " + String.valueOf(R22) + " " + kmg + getString(R.string.textR));
			
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(btnSecond.getWindowToken(), 0);
		    
		    showInterstitional();

		}
		
		
	}
	
	//процедура округления
	double RoundResult(double St, int Dig) {
		double Result;
		int Rz;
		// With Dig 2, Rz is 100, so 3.14159 becomes 314 and then 3.14. Halves round up; large
		// values and infinity stay as they are, with no cast to int.
		Rz = (int) Math.pow(10, Dig);
		Result = Math.floor(St * Rz + 0.5);
		return Result / Rz;
	}
	
	//Касания пальцем переключатель табов
	float lastX = 0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				break;
			case MotionEvent.ACTION_UP:
				float currentX = event.getX();
				// Equal X on down and up, as in a plain tap, switches nothing.
				if (lastX < currentX) {
					switchTabs(false);// Текущая в право
				}
				if (lastX > currentX) {
					switchTabs(true);// Текущая в лево
				}
				break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

	/**
	 * Switching wraps around: left from the first tab goes to the last, and right from the last
	 * goes to the first.
	 */
	public void switchTabs(boolean left) {
		if (left) {
			if (tabHost.getCurrentTab() == 0)
				tabHost.setCurrentTab(tabHost.getTabWidget().getTabCount() - 1);
			else
				tabHost.setCurrentTab(tabHost.getCurrentTab() - 1);
		} else {
			if (tabHost.getCurrentTab() == tabHost.getTabWidget().getTabCount() - 1)
				tabHost.setCurrentTab(0);
			else
				tabHost.setCurrentTab(tabHost.getCurrentTab() + 1);
		}
	}
	
	// Яндекс
	@Override
    public void onDestroy() {
        super.onDestroy();
        // mInterstitialAd exists only when reclameInitShow got past the same purchase check.
        if (!FragmentBilling.getIsPurchased(this)) {//не покупали
            mInterstitialAd.destroy();//уничтожение вставки
        }
    }
	
	
	// Яндекс
	public void reclameInitShow() {
		// Returning here leaves mAdView and mInterstitialAd null, so every later ad call repeats
		// this check first.
		if (FragmentBilling.getIsPurchased(this)) {//иф для рекламы при покупке, не покупает- показывает, покупает- не показывает
            return;
        }
		
		//баннер
        mAdView = (AdView) this.findViewById(R.id.banner_view);
        mAdView.setBlockId(BUNNER_BLOCK_ID);
        mAdView.setAdSize(AdSize.BANNER_320x50);
        //вставка
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setBlockId(INTERSTITIAL_BLOCK_ID);
        
        // One request object serves the banner and every interstitial load.
        this.mAdRequest = AdRequest.builder().build();

        mAdView.setAdEventListener(new AdEventListener.SimpleAdEventListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        
        // Обработчик обычных событий объявления InterstitialEventListener
        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
            // Вызывается при загрузке вставки
            @Override  
            public void onInterstitialLoaded() {
                // Отображение объявления
                mInterstitialAd.show();
            }
        });

        // Initiate a request to load the banner
        mAdView.loadAd(mAdRequest);

    }

	/**
	 * This only requests the interstitial. The listener set in reclameInitShow shows it as soon as
	 * it loads.
	 */
	public void showInterstitional() {
        if (FragmentBilling.getIsPurchased(this)) {// покупка, иф - для рекламы
            return;//ретурн- если покупал(а)- выходим из этой процедуры
        }
        // iReclame starts at 0 and grows after the check, so loads happen at 4, 14, 28, 42 and so
        // on, which are the 5th, 15th and 29th calls.
        int mod = iReclame % RECLAME_INTERVAL;//считаем модуль- остаток от деления по целым, это поможет узнать- настало ли время показывать рекламу
        if (iReclame == 4 || mod == 0 ) {//тут мы вводим первый показ на 4 раз, вторые по итогам интервала 
            // Zero also satisfies mod == 0, so it is excluded here.
            if (iReclame != 0) //на самом первом нажатии не показываем
            {
                // Загрузка AdRequest, после загрузки произойдет автоматический показ рекламы
                mInterstitialAd.loadAd(mAdRequest);
            }
        }
        Log.d(TAG, "iReclame = " + String.valueOf(iReclame) );//логируем счетчик в логкат
        Log.d(TAG, "mod = " + String.valueOf(mod));
        // Incrementing after the check means the first call sees 0. The counter does not grow for
        // buyers.
        iReclame++;//счетчик
    }
	
	// меню
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        if (item.getItemId() == R.id.action_settings) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FragmentBilling())
                    .addToBackStack("settings")
                    .commit();
            // true marks the item as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	
	
	
	
}
