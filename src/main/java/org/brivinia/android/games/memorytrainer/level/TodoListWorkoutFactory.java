package org.brivinia.android.games.memorytrainer.level;

public class TodoListWorkoutFactory {

	private static TodoListWorkoutFactory _instance = null;
	
	private TodoListWorkoutFactory(){}
	
	public static TodoListWorkoutFactory getInstance()
	{
		// Created on the first call; every later call returns that same object.
		if(_instance == null)
		{
			_instance = new TodoListWorkoutFactory();
		}
		return _instance;
	}
	
	public TodoListWorkout getLevelAt(int id)
	{
		// Stays null for any id outside 1 to 10, so level 0, negative ids and ids past 10 all
		// yield null.
		TodoListWorkout workout = null;
		
		switch(id){
		case (1):
			workout = new TodoListWorkout();
			workout.setComplexityHint(0); //low
			workout.setNumSentences(2);
			workout.setVisibleDuration(5000);
			break;

		case (2):
			workout = new TodoListWorkout();
			workout.setComplexityHint(0); //low
			workout.setNumSentences(2);
			workout.setVisibleDuration(5000);
			break;
			
		case (3):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1); //medium
			workout.setNumSentences(2);
			workout.setVisibleDuration(6000);
			break;
			
		case (4):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1);
			workout.setNumSentences(2);
			workout.setVisibleDuration(7000);
			break;
			
		// Level 5 drops back to complexity 0 while adding a third sentence; levels 9 and 10 repeat
		// this with six sentences.
		case (5):
			workout = new TodoListWorkout();
			workout.setComplexityHint(0);
			workout.setNumSentences(3);
			workout.setVisibleDuration(10000);
			break;
		case (6):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1);
			workout.setNumSentences(3);
			workout.setVisibleDuration(10000);
			break;
			
		case(7):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1);
			workout.setNumSentences(4);
			workout.setVisibleDuration(10000);
			break;
			
		case(8):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1);
			workout.setNumSentences(5);
			workout.setVisibleDuration(12000);
			break;
			
		case(9):
			workout = new TodoListWorkout();
			workout.setComplexityHint(0);
			workout.setNumSentences(6);
			workout.setVisibleDuration(12000);
			break;
			
		case(10):
			workout = new TodoListWorkout();
			workout.setComplexityHint(1);
			workout.setNumSentences(6);
			workout.setVisibleDuration(15000);
			break;
			
		default:
			break;
		}
		
		return workout;
	}
}
