package com.ixtezo.xin.calculadoradedescomptes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A simple {@link Fragment} subclass.
 */
public class SumaFragment extends Fragment {

    View v;

    Button btnCalcular;

    EditText etPreu, etDescompte;

    TextView tvResultat, tvDescompte, tvPreu, tvDiferencia, tvTipusDI, tvTipusDI2;

    /**
     * Fragments are recreated through this no-argument constructor, so it must stay public and
     * empty.
     */
    public SumaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_suma, container, false);

        btnCalcular = v.findViewById(R.id.btnCalcular);
        etPreu = v.findViewById(R.id.etPreu);
        etDescompte = v.findViewById(R.id.etDescompte);
        tvResultat = v.findViewById(R.id.tvResultat);
        tvDescompte = v.findViewById(R.id.tvDescompte);
        tvPreu = v.findViewById(R.id.tvPreu);
        tvDiferencia = v.findViewById(R.id.tvDiferencia);
        tvTipusDI = v.findViewById(R.id.tvTipusDI);
        tvTipusDI2 = v.findViewById(R.id.tvTipusDI2);


        btnCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!etPreu.getText().toString().isEmpty() && !etDescompte.getText().toString().isEmpty()) { // si no esta buit

                    double resultat, preu, diferenciaDouble, descompte;

                    try {
                        preu = Double.parseDouble(etPreu.getText().toString()); // llegeixo el preu
                        descompte = Double.parseDouble(etDescompte.getText().toString()); // llegeixo el descompte
                    } catch (NumberFormatException e) { // si no és un número, com "." o "-"
                        Toast.makeText(getActivity(), R.string.ToastDades , Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Adds the percentage to the price: 100 with 21 gives 0.21 * 100 + 100 = 121.
                    resultat = (descompte/100) * preu + preu; // calculo l'impost
                    // The difference equals the added amount, 21 in the example, and is negative
                    // when the percentage is negative.
                    diferenciaDouble = resultat - preu; // diferencia

                    etPreu.onEditorAction(EditorInfo.IME_ACTION_DONE); // apago teclat
                    etDescompte.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    tvDescompte.setText(descompte + " %"); // mostro el descompte al resultat
                    tvPreu.setText(preu +" €"); // mostro el preu al resultat

                    // %.2f uses the default locale and rounds to two decimals, so the separator
                    // may be a comma.
                    tvDiferencia.setText(String.format("%.2f", diferenciaDouble) + " €"); // mostro la diferencia
                    tvResultat.setText(String.format("%.2f", resultat) + " €"); // mostro el resultat

                } else
                    Toast.makeText(getActivity(), R.string.ToastDades , Toast.LENGTH_SHORT).show(); // Avis que si els EditText deixem buits
            }
        });
        return v;
    }

}
