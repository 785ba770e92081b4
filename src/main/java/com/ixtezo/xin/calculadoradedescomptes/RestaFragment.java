package com.ixtezo.xin.calculadoradedescomptes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A simple {@link Fragment} subclass.
 */
public class RestaFragment extends Fragment {

    View v;

    Button btnCalcular;

    EditText etPreu, etDescompte;

    TextView tvResultat, tvDescompte, tvPreu, tvDiferencia, tvTipusDI, tvTipusDI2;

    RadioGroup radioGroup;

    RadioButton rbDescompte, rbImpost;

    /**
     * False means discount mode; it is set only by the radio listener, so it must start matching
     * whichever button the layout checks first.
     */
    private boolean esimpost = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_resta, container, false);


        btnCalcular = v.findViewById(R.id.btnCalcular);
        etPreu = v.findViewById(R.id.etPreu);
        etDescompte = v.findViewById(R.id.etDescompte);
        tvResultat = v.findViewById(R.id.tvResultat);
        tvDescompte = v.findViewById(R.id.tvDescompte);
        tvPreu = v.findViewById(R.id.tvPreu);
        tvDiferencia = v.findViewById(R.id.tvDiferencia);
        rbDescompte = v.findViewById(R.id.rbDescompte);
        rbImpost = v.findViewById(R.id.rbImpost);
        tvTipusDI = v.findViewById(R.id.tvTipusDI);
        tvTipusDI2 = v.findViewById(R.id.tvTipusDI2);

        ((RadioGroup) v.findViewById(R.id.radioGrup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {// creem el listener

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any other checked id leaves the mode and labels unchanged.
                switch (checkedId){ // depen de l'id del radiobutton cliccat, actualitzem la interfície
                    case R.id.rbDescompte: // si és descompte
                        esimpost = false;
                        tvTipusDI.setText(R.string.descompte);
                        tvTipusDI2.setText(R.string.descompte);
                        break;
                    case R.id.rbImpost: // si és impost
                        esimpost = true;
                        tvTipusDI.setText(R.string.textimpost);
                        tvTipusDI2.setText(R.string.textimpost);
                        break;
                }
            }
        });

        btnCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field, or text such as "." or "-" that is no number, shows the ToastDades
                // warning.
                if (!etPreu.getText().toString().isEmpty() && !etDescompte.getText().toString().isEmpty()) { // si no esta buit

                    double resultat, preu, diferenciaDouble = 0, descompte;

                    try {
                        preu = Double.parseDouble(etPreu.getText().toString()); // llegeixo el preu
                        descompte = Double.parseDouble(etDescompte.getText().toString()); // llegeixo el descompte
                    } catch (NumberFormatException e) { // si no és un número, com "." o "-"
                        Toast.makeText(getActivity(), R.string.ToastDades , Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // esimpost is a boolean, so one of the first two branches always runs and the
                    // final else is never reached.
                    if (esimpost){ // si és impost
                        // Removes tax included in the price: 121 with 21 gives 121 / 1.21 = 100. A
                        // percentage of -100 divides by zero, giving Infinity or NaN.
                        resultat = preu / ((descompte+100)/100);
                        diferenciaDouble = preu - resultat;
                    } else if (!esimpost){ // si és descompte
                        // Discount off the price: 80 with 25 gives 0.75 * 80 = 60. A percentage
                        // above 100 gives a negative result.
                        resultat = (1 - (descompte / 100)) * preu; // aplico el descompte
                        diferenciaDouble = preu - resultat; // diferencia
                    } else {
                        resultat = 0;
                    }

                    // Sending DONE to both fields closes the soft keyboard before the results
                    // appear.
                    etPreu.onEditorAction(EditorInfo.IME_ACTION_DONE); // apago teclat
                    etDescompte.onEditorAction(EditorInfo.IME_ACTION_DONE);

                    // The raw doubles are shown unrounded, so 5 appears as "5.0 %"; only the two
                    // computed values are rounded.
                    tvDescompte.setText(descompte + " %"); // mostro el descompte al resultat
                    tvPreu.setText(preu +" €"); // mostro el preu al resultat

                    // %.2f uses the default locale, so the decimal separator may be a comma.
                    tvDiferencia.setText(String.format("%.2f", diferenciaDouble) + " €"); // mostro la diferencia
                    tvResultat.setText(String.format("%.2f", resultat) + " €"); // mostro el resultat

                } else
                    Toast.makeText(getActivity(), R.string.ToastDades , Toast.LENGTH_SHORT).show(); // Avis que si els EditText deixem buits
            }
        });

        return v;
    }
}
