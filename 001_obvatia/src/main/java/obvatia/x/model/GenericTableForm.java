package obvatia.x.model;

import obvatia.bl.PersistentObject;
import obvatia.x.util.ConversationConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Form of a page with a data table: the rows, the rows shown after filtering, the selection, the
 * changed rows to save and the export names
 */
public abstract class GenericTableForm<T extends PersistentObject> extends GenericForm<T> {

  protected List<T> objectsList = new ArrayList<>();

  protected List<T> filteredObjectsList;

  protected T selectedObject;

  protected List<T> selectedObjects = new ArrayList<>();

  protected Set<T> changedRowObjects = new HashSet<>();

  protected String exportFileName;

  protected String exportFileTitle;


  /**
   * Shows the given rows, without a filtered list of earlier rows
   */
  public void loadTableRecords(List<T> records) {
    this.objectsList = records;
    this.filteredObjectsList = null;
  }

  /**
   * @return the rows shown: the filtered rows when the table is filtered
   */
  public List<T> getCurrentObjectsList() {
    return filteredObjectsList != null ? filteredObjectsList : objectsList;
  }

  /**
   * Forgets the filtered rows, the selection and the changed rows
   */
  public void resetDataTable() {
    filteredObjectsList = null;
    selectedObject = null;
    selectedObjects = new ArrayList<>();
    changedRowObjects = new HashSet<>();
  }

  /**
   * Keeps the given row (its latest instance) among the rows to save
   */
  public void updateChangedRowObjects(T object) {
    changedRowObjects.remove(object);
    changedRowObjects.add(object);
  }

  public String operationPerformed(String action) {
    return operationPerformed(action, false);
  }

  /**
   * Opens the selected row on the page given by the controller's modifyAction. The rows shown and
   * the row's index in them are kept in the conversation under this form's class, where the
   * opened form reads them for previous/next.
   */
  @SuppressWarnings("unchecked")
  public String operationPerformed(String action, boolean ajaxCall) {
    if (selectedObject == null) {
      return null;
    }

    List<T> rows = new ArrayList<>(getCurrentObjectsList());

    conversationBean.set(getClass(), ConversationConstants.PARENT_TABLE_FILTERED_LIST, rows);

    conversationBean.set(getClass(), ConversationConstants.INDEX_OF_CURRENT_OBJECT,
        indexOfSelectedObject(rows));

    String pageName = redirectToModify((Class<GenericTableForm<T>>) getClass(), selectedObject,
        ajaxCall, controller::modifyAction);

    setOperation(action);
    conversationBean.set(getClass(), ConversationConstants.OPERATION, action);

    return ajaxCall ? null : pageName;
  }

  private int indexOfSelectedObject(List<T> rows) {
    for (int i = 0; i < rows.size(); i++) {
      if (rows.get(i) == selectedObject) {
        return i;
      }
    }
    return rows.indexOf(selectedObject);
  }


  public List<T> getObjectsList() {
    return objectsList;
  }

  public void setObjectsList(List<T> objectsList) {
    this.objectsList = objectsList;
  }

  public List<T> getFilteredObjectsList() {
    return filteredObjectsList;
  }

  public void setFilteredObjectsList(List<T> filteredObjectsList) {
    this.filteredObjectsList = filteredObjectsList;
  }

  public T getSelectedObject() {
    return selectedObject;
  }

  public void setSelectedObject(T selectedObject) {
    this.selectedObject = selectedObject;
  }

  public List<T> getSelectedObjects() {
    return selectedObjects;
  }

  public void setSelectedObjects(List<T> selectedObjects) {
    this.selectedObjects = selectedObjects;
  }

  public Set<T> getChangedRowObjectSet() {
    return changedRowObjects;
  }

  public void setChangedRowObjects(Set<T> changedRowObjects) {
    this.changedRowObjects = changedRowObjects;
  }

  public String getExportFileName() {
    return exportFileName;
  }

  public void setExportFileName(String exportFileName) {
    this.exportFileName = exportFileName;
  }

  public String getExportFileTitle() {
    return exportFileTitle;
  }

  public void setExportFileTitle(String exportFileTitle) {
    this.exportFileTitle = exportFileTitle;
  }

}
