package unnamed;

/** Gives the position of the item of a list that is selected now (-1 for none). */
public interface EvaluateSelectedPositionCommand {

    int execute();
}
