/*
 * Home page of the debug tools. It takes the debug models held by the DebugModelRegistry singleton
 * and shows them as a two-column grid through DebugToolPageAdapter, whose cell clicks are handled
 * by DebugModelClickListener.
 */
package com.xm.ark.debugtools;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.DebugModelRegistry;

public class DebugToolPageActivity extends AppCompatActivity {
    
    public DebugToolPageAdapter pageAdapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool_page);
        
        List<DebugModel> debugModels = DebugModelRegistry.getInstance(this).debugModels;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        pageAdapter = new DebugToolPageAdapter();
        recyclerView.setAdapter(pageAdapter);
        // The registry's list is assigned straight to the adapter's public field after setAdapter,
        // so notifyDataSetChanged is needed for the grid to draw it.
        pageAdapter.models = debugModels;
        pageAdapter.notifyDataSetChanged();
    }
}
