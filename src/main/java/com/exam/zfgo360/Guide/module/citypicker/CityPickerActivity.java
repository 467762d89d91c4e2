/*
 * Sets up its own toolbar and two lists backed by DBManager: the full city list, and a result list
 * that afterTextChanged rebuilds from searchCity on each edit of the search box. Each list's click
 * handler indexes the same City list its adapter's names came from, so a row maps to its city.
 * Picking a city in either list ends the screen through back; Up ends it without a result.
 */
package com.exam.zfgo360.Guide.module.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.module.citypicker.db.DBManager;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city for a result: the list of all cities of the local database, or the matches of the
 * search box. A tap returns RESULT_OK with the City as "picked_city".
 */
public class CityPickerActivity extends AppCompatActivity {

    TextView toolbarTitle;
    Toolbar toolbar;
    ListView mListView;
    ListView mResultListView;
    EditText searchBox;
    ImageView clearBtn;
    ViewGroup emptyView;

    /**
     * Opened in onCreate and used for the full list and every search.
     */
    private DBManager dbManager;
    /**
     * Replaced on each non-empty search; the result list's click handler reads it at click time,
     * so it matches the adapter built from it.
     */
    private List<City> mResultCities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker_act);
        ButterKnife.bind(this);
        toolbarTitle.setText("城市选择");
        // The toolbar's own title is cleared so that the text shows only in toolbarTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbManager = new DBManager(this);
        // Loaded once; final so that the click handler below can use it.
        final List<City> allCities = dbManager.getAllCities();
        // names keeps the list order, so a row's position equals its index in allCities.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names(allCities)));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(allCities.get(position));
            }
        });
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(mResultCities.get(position));
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the button and the
                // results.
                searchBox.setText("");
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // Empty text hides the result list and the empty view as well as the clear button.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultCities = dbManager.searchCity(keyword);
                    mResultListView.setAdapter(new ArrayAdapter<>(CityPickerActivity.this,
                            android.R.layout.simple_list_item_1, names(mResultCities)));
                    // An empty result shows emptyView in place of the list.
                    mResultListView.setVisibility(mResultCities.isEmpty() ? View.GONE : View.VISIBLE);
                    emptyView.setVisibility(mResultCities.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Display names in the same order as the cities, for ArrayAdapter.
     */
    private List<String> names(List<City> cities) {
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    // 返回选中的城市
    private void back(City city) {
        Intent data = new Intent();
        // The caller reads the chosen City back under the "picked_city" key.
        data.putExtra("picked_city", city);
        // The result is set before finish so that the caller receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
