package app.widget;

import com.solvotia.airindia.ui.features.widget.core.helpers.AIWidgetReceiver;

/**
 * Implemented by the application component; the widget receiver casts the component to this type
 * to be injected.
 */
public interface ActivityInjectorMarker {
    void injectAIWidgetReceiver(AIWidgetReceiver aiWidgetReceiver);
}
