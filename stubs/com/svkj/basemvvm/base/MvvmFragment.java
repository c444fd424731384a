// Stand-in for the in-house MVVM base library com.svkj.basemvvm (not served by a registry): inflates the
// fragment's layout through DataBindingUtil, binds the view model under the fragment's variable id, then
// calls initView, initData and initListener; carries out the view model's startActivity.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {
    public B binding;
    public VM viewModel;

    protected abstract int getLayoutId();

    /** The binding variable id (BR) the view model is set under. */
    protected abstract int getBindingVariable();

    protected abstract BaseViewModel createViewModel();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = (VM) createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.startActivityEvent.observe(getViewLifecycleOwner(), intent -> {
            if (intent != null) {
                viewModel.startActivityEvent.setValue(null);
                startActivity(intent);
            }
        });
        initView(view);
        initData();
        initListener();
    }

    protected <T extends ViewModel> T provideViewModel(Class<T> cls) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(cls);
    }

    /** Shows or hides the host MvvmActivity's loading dialog. */
    public void showLoading(boolean show) {
        if (getActivity() instanceof MvvmActivity) {
            ((MvvmActivity<?, ?>) getActivity()).showLoading(show);
        }
    }
}
