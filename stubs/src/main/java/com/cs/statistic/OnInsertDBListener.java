// Stands in for the statistics SDK's OnInsertDBListener (com.cs.statistic); the app only passes null.
package com.cs.statistic;

public interface OnInsertDBListener {
}
