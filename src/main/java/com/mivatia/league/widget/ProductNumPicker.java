/*
 * A quantity stepper built from the inflated children reduce, increase and num. It starts at 1
 * with reduce disabled. Each button parses the current text, steps it and writes it back through
 * setNumber, which enables reduce only above 1. Text that cannot be parsed counts as 1 when
 * stepping but as 0 in getNumber.
 */
package com.mivatia.league.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draroro.util.ViewUtils;
import com.mivatia.league.R;

/**
*增加减少1
*/

public class ProductNumPicker extends LinearLayout {

    private Context context;
    private ImageView reduceButton;
    private ImageView increaseButton;
    private EditText numberInput;
    public ProductNumPicker(Context context) {
        super(context);
        this.context = context;
    }

    public ProductNumPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public int getNumber(){
        int num = 0;
        try {
            // Empty or non-numeric text throws NumberFormatException, which is caught so the
            // result is 0.
            num = Integer.valueOf(numberInput.getText().toString());
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        reduceButton = (ImageView) findViewById(R.id.reduce);
        increaseButton = (ImageView) findViewById(R.id.increase);
        numberInput = (EditText) findViewById(R.id.num);
        ViewUtils.setText(numberInput, String.valueOf(1));
        //初始情况
        reduceButton.setEnabled(false);
        reduceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unparsable text counts as 1 before the step, which never goes below 1.
                int num = 1;
                try {
                    num = Integer.valueOf(numberInput.getText().toString());
                } catch (Exception e) {
                }
                // Example: 3 becomes 2, and 1 stays 1.
                num = Math.max(num - 1, 1);
                setNumber(num);
            }
        });
        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            // Unparsable text counts as 1 here, so a press writes 2.
            int num = 1;
            try {
                num = Integer.valueOf(numberInput.getText().toString());
            } catch (Exception e) {
            }
                num++;
                setNumber(num);
            }
        });
    }

    /**
     *设置商品数量
     */
    public void    setNumber(int number){
        // No clamping: 0 or a negative number is written as given and disables reduce. Example: 2
        // enables reduce, 1 disables it.
        if(number > 1){
            reduceButton.setEnabled(true);
        }else{
            reduceButton.setEnabled(false);
        }
        ViewUtils.setText(numberInput,String.valueOf(number));

    }

    public void setReduceEnable(boolean b) {
        // Overrides the state setNumber chose, until the next setNumber call.
        reduceButton.setEnabled(b);
    }

    public void setIncreaseEnable(boolean b) {
        increaseButton.setEnabled(b);
    }
}
