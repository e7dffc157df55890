/*
 * Shows a swipeable five-slide welcome carousel with a dot indicator and two entry points: one
 * opens sign-up and the other opens login. onCreate makes the window draw edge-to-edge, binds the
 * views and fills the layouts array. It then attaches the inner adapter, which inflates each slide
 * by position when the pager asks for it and removes it when the pager discards it. The layouts
 * array must be filled before the adapter is attached, because getCount and instantiateItem both
 * read it.
 */
package com.garbelor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbelor.R;
import com.garbelor.utils.AppConstant;

import me.relex.circleindicator.CircleIndicator;

public class WelcomePage extends AppCompatActivity {

    @BindView(R.id.skipSignUp)
    Button skipSignUp;
    @BindView(R.id.signInTxt)
    TextView signInTxt;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * Slide layout resource ids in display order; the adapter's page count is the array's length,
     * and page n inflates entry n.
     */
    private int[] layouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // let the content draw behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // in this layout and fails if any id is absent.
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.dashscreenfirst,
                R.layout.dashscreen_second,
                R.layout.dashscreen_third,
                R.layout.dashscreen_four,
                R.layout.dashscreen_five
        };



        // making notification bar transparent
        changeStatusBarColor();


        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);

        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Linked only after the adapter is set, so the indicator can read the pages from it to
        // draw its dots.
        indicator.setViewPager(viewPager);


        skipSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap before navigating; finish is not called, so back from sign-up
                // returns to this carousel.
                AppConstant.trackButtonClick(WelcomePage.this, "skipSignUp_click");
                Intent intent = new Intent(WelcomePage.this, SignUpActivity.class);
                startActivity(intent);
            }
        });

        signInTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.trackButtonClick(WelcomePage.this, "signInTxt_click");
                Intent intent = new Intent(WelcomePage.this, Login.class);
                startActivity(intent);
            }
        });

    }

    //adding viewpager scrolllistener (viewpagerPagechangelistener)
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    };

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect; with
        // the layout flags from onCreate, the slides show through the transparent bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    //  View pager adapter
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates with attachToRoot false and then adds the view itself, so the returned
            // object is the page View; isViewFromObject relies on that identity.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // Each page is keyed by its own View, so a plain reference comparison is enough to
            // match a view to its key.
            return view == obj;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key passed back here is the View that instantiateItem returned, so the cast
            // holds.
            View view = (View) object;
            container.removeView(view);

        }
    }


    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

}
