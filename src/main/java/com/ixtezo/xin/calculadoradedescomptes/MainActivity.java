package com.ixtezo.xin.calculadoradedescomptes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The launcher: opens on {@link RestaFragment}; its two buttons switch between it and {@link SumaFragment}.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on first creation: after a restart the fragment manager puts back the shown
        // fragment itself, and replacing it again would throw away its state.
        if (savedInstanceState == null)
            mostra(new RestaFragment()); // comencem amb el descompte

        findViewById(R.id.btnResta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostra(new RestaFragment());
            }
        });

        findViewById(R.id.btnSuma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostra(new SumaFragment());
            }
        });
    }

    private void mostra(Fragment fragment) { // posa el fragment al contenidor
        // Replace keeps one screen in the container at a time; nothing goes on the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenidor, fragment).commit();
    }
}
