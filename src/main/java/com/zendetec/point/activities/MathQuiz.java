/*
 * Loads the quiz contest first and keeps the answer options hidden until it arrives. The reply
 * sets the contest id and chances, which showChances turns into either the question with its
 * options or the upgrade panel. Each question's answer and options are kept in fields for
 * selectOption to check, and chances drops only when FunRewardCallback reports a successful claim
 * through onReward.
 */
package com.zendetec.point.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.calnovex.ClickDispatcher;
import app.network2.ApiService;
import app.network2.RetrofitProvider;
import app.ui.textfield.ActionClickListener;

import callbacks.FunRewardCallback;

import com.zendetec.point.R;

import java.util.Random;

import model.ContestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Preferences;

/**
 * Math quiz. The quiz contest (getContest/{user id}/1) gives its id and the answers left today;
 * each question is a sum or a difference with four options, and a right answer claims the
 * contest's reward (funrewards/{id}). With no answers left the premium offer shows (ClickDispatcher
 * kind 7 opens the subscriptions).
 */
public class MathQuiz extends AppCompatActivity implements FunRewardCallback.Listener {
    public Context context;
    /**
     * Stays null until the contest reply arrives; selectOption ignores taps until then.
     */
    public String contestId;
    public int chances;
    /**
     * Holds the correct result of the question on screen. The options array below holds the four
     * values shown on the buttons, at index option - 1.
     */
    public int answer;
    public final int[] options = new int[4];
    public final Random random = new Random();
    public TextView chancesText, questionText;
    public AppCompatButton[] optionButtons;
    public View optionsLayout, upgradeLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        this.context = this;
        ((TextView) findViewById(R.id.headerTitle)).setText(R.string.earn_math_quiz);
        findViewById(R.id.headerBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MathQuiz.this.onBackPressed();
            }
        });
        this.chancesText = (TextView) findViewById(R.id.quizChances);
        this.questionText = (TextView) findViewById(R.id.quizQuestion);
        this.optionsLayout = findViewById(R.id.quizOptions);
        this.upgradeLayout = findViewById(R.id.quizUpgrade);
        this.optionButtons = new AppCompatButton[]{(AppCompatButton) findViewById(R.id.option1), (AppCompatButton) findViewById(R.id.option2), (AppCompatButton) findViewById(R.id.option3), (AppCompatButton) findViewById(R.id.option4)};
        // option is 1-based to match selectOption, which subtracts one to index options.
        for (int i = 0; i < 4; i++) {
            final int option = i + 1;
            this.optionButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MathQuiz.this.selectOption(option);
                }
            });
        }
        this.optionButtons[2].setOnClickListener(new ActionClickListener(this, 12));
        findViewById(R.id.quizUpgradeButton).setOnClickListener(new ClickDispatcher(this, 7));
        // The options stay hidden until the contest reply, and remain hidden if that reply has no
        // body.
        this.optionsLayout.setVisibility(View.GONE);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getContest(Preferences.getUserId(this), 1).enqueue(new Callback<ContestResponse>() {
            @Override
            public void onResponse(Call<ContestResponse> call, Response<ContestResponse> response) {
                ContestResponse body = response.body();
                if (body == null) {
                    return;
                }
                MathQuiz.this.contestId = body.getId();
                MathQuiz.this.chances = body.getChances();
                MathQuiz.this.showChances();
                MathQuiz.this.nextQuestion();
            }

            @Override
            public void onFailure(Call<ContestResponse> call, Throwable t) {
                Toast.makeText(MathQuiz.this.context, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showChances() {
        this.chancesText.setText(getString(R.string.earn_chances, this.chances));
        boolean left = this.chances > 0;
        this.optionsLayout.setVisibility(left ? View.VISIBLE : View.GONE);
        this.questionText.setVisibility(left ? View.VISIBLE : View.GONE);
        this.upgradeLayout.setVisibility(left ? View.GONE : View.VISIBLE);
    }

    /** A new sum or difference of two numbers up to 50, its answer at a random one of the four options. */
    public final void nextQuestion() {
        int a = this.random.nextInt(50) + 1;
        int b = this.random.nextInt(50) + 1;
        // A difference is used only when a >= b, so the answer is never negative. With a = 12 and
        // b = 30 the question is forced to 12 + 30 = 42, while a = 30 and b = 12 may give 30 - 12
        // = 18. Answers range from 0 to 100.
        boolean plus = this.random.nextBoolean() || a < b;
        this.answer = plus ? a + b : a - b;
        this.questionText.setText(a + (plus ? " + " : " - ") + b + " = ?");
        int right = this.random.nextInt(4);
        int step = this.random.nextInt(5) + 1;
        for (int i = 0; i < 4; i++) {
            // Wrong options step away from the answer in multiples of step, so all four values
            // differ. With answer 42, right = 2 and step = 3 the buttons read 36, 39, 42, 45; with
            // answer 0, some options are negative.
            this.options[i] = i == right ? this.answer : this.answer + (i - right) * step;
            this.optionButtons[i].setText(String.valueOf(this.options[i]));
        }
    }

    /** Answers the question with option 1 to 4. */
    public final void selectOption(int option) {
        // Ignores taps before the contest has loaded and after the chances have run out.
        if (this.contestId == null || this.chances <= 0) {
            return;
        }
        if (this.options[option - 1] != this.answer) {
            Toast.makeText(this.context, "Wrong answer", Toast.LENGTH_SHORT).show();
            // A wrong answer costs nothing and simply moves to a new question.
            nextQuestion();
            return;
        }
        // The next question shows at once, without waiting for the claim. chances is checked at
        // tap time but lowered only when the reply reaches onReward.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getFunRewards(this.contestId).enqueue(new FunRewardCallback(this, this));
        nextQuestion();
    }

    @Override
    public final void onReward(boolean success, String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        if (success) {
            // Only a successful claim uses a chance. showChances switches to the upgrade panel
            // when the count reaches 0.
            this.chances--;
            showChances();
        }
    }
}
