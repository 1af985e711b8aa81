/*
 * Shows ranked players in a RecyclerView, one RankedPlayer from scores per row, with the name's
 * initial, the name, the score, the coins and the rank. onCreateViewHolder inflates the row and
 * caches its views in a ScoreHolder, and onBindViewHolder fills them for a position.
 */
package app.model3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallato.exampractice.R;

import java.util.ArrayList;

public final class ScoreAdapter extends RecyclerView.Adapter {
    public ArrayList scores;

    @Override
    public final int getItemCount() {
        // Only the first ten entries are shown; with 15 scores, positions 0 to 9 are bound and the
        // other five are never displayed.
        return scores.size() > 10 ? 10 : scores.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());
        var view = inflater.inflate(R.layout.score_list, parent, false);

        var holder = new ScoreHolder(view);
        holder.initialText = view.findViewById(R.id.initialText);
        holder.nameText = view.findViewById(R.id.nameText);
        holder.scoreText = view.findViewById(R.id.scoreText);
        holder.coinText = view.findViewById(R.id.coinText);
        holder.rankText = view.findViewById(R.id.rankText);

        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        var holder = (ScoreHolder) viewHolder;
        var name = ((RankedPlayer) scores.get(position)).name;
        int score = ((RankedPlayer) scores.get(position)).score;
        int coins = ((RankedPlayer) scores.get(position)).coins;
        int rank = ((RankedPlayer) scores.get(position)).rank;

        // The name must have at least one character, since substring(0, 1) takes the first letter
        // of the uppercased name.
        holder.initialText.setText( name.toUpperCase().substring(0, 1));
        holder.nameText.setText( name);
        holder.scoreText.setText("Score: " + String.valueOf( score));
        holder.coinText.setText("Coin: " + String.valueOf( coins));
        // The rank shown is the stored value, not one derived from the row position.
        holder.rankText.setText("Rank: " + String.valueOf( rank));
    }

    public final class ScoreHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public TextView initialText;
        public TextView nameText;
        public TextView scoreText;
        public TextView coinText;
        public TextView rankText;

        public ScoreHolder(final View view) {
            super(view);
        }
    }
}
