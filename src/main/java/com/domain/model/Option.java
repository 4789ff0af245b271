package com.domain.model;

/**
 * A reason option the user picked in a rating.
 */
public class Option {
    private int optionId;

    public Option(int optionId) {
        this.optionId = optionId;
    }

    public int getOptionId() {
        return optionId;
    }
}
